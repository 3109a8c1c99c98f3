package backend

import com.google.firebase.encoders.DataEncoder

/** The transport that uploads log batches: the encoder that writes a request's body and the read timeout. */
class TransportBackend(@JvmField val encoder: DataEncoder, @JvmField val readTimeout: Int)
