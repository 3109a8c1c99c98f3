package crypto

import android.content.Context
import ltn.ecdc.utils.EcdcUtils

/** Decodes an encrypted raw resource with the seed it was made with; [kind] tells the caller. */
class DecryptAction(val kind: Int, val context: Context, val seed: ByteArray) : (Int) -> String? {
    override fun invoke(resId: Int): String? = EcdcUtils.decode(context, seed, resId)
}
