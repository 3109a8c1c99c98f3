/*
 * Shows a closable single-column list of store entries. inflateBinding checks the inflated layout
 * for its required views before binding it. onCreate wires the list to an adapter and the close
 * button to finish(). initViews appends ten fixed entries to the same items list the adapter was
 * built over; each entry is a drawable, a title and a dotted package-style identifier.
 */
package com.lorleza.learnpiano.playmusic.instrument.store

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorleza.learnpiano.playmusic.instrument.base.BaseActivity2
import com.lorleza.learnpiano.playmusic.instrument.model.StoreItem
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.databinding.ActivityStoreBinding
import app.ui3.MultiTypeAdapter as StoreAdapter
import app.view.tree.InsetsController

class StoreActivity :
    BaseActivity2<ActivityStoreBinding>() {

    /**
     * The backing list handed to the adapter in onCreate and filled by initViews, with entries
     * kept in the order they are added.
     */
    val items = arrayListOf<StoreItem>()

    /**
     * Set in onCreate after super.onCreate returns; as with any lateinit property, reading it
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: StoreAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A span count of 1 makes the grid a single column, so entries stack one per row.
        binding.recyclerview.layoutManager = GridLayoutManager(this, 1)
        // The adapter is constructed over items, the list that initViews fills.
        adapter = StoreAdapter(this, items)
        binding.recyclerview.adapter = adapter
        // Closing only ends the activity; no result is set here.
        binding.imgClose.setOnClickListener {
            finish()
        }

    }

    override fun inflateBinding(): ActivityStoreBinding {
        // Inflated with no parent and attachToRoot false, so the view is not attached to anything
        // at this point.
        val root = layoutInflater.inflate(R.layout.activity_store, null, false)
        // missingId always holds the ID currently being looked up, so the exception names the
        // first required view that is absent. For example, if img_close is found but layout_top is
        // not, missingId has already moved to layout_top when the lookup fails.
        var missingId = R.id.img_close
        val backButton = InsetsController.findChildViewById(R.id.img_close, root) as ImageView?
        if (backButton != null) {
            missingId = R.id.layout_top
            if (InsetsController.findChildViewById(R.id.layout_top, root) as RelativeLayout? != null) {
                missingId = R.id.recyclerview
                val storeList = InsetsController.findChildViewById(R.id.recyclerview, root) as RecyclerView?
                if (storeList != null) {
                    // Reached only when all three views exist, so bind receives a layout that
                    // contains them.
                    return ActivityStoreBinding.bind(root)
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        // Fails at once on a layout that lacks a required view instead of returning a partial
        // binding.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        // Each call only appends and the list is never cleared here, so running initViews twice
        // would list every entry twice.
        items.add(
            StoreItem(
                R.drawable.img_store_drum,
                "Learn Drum",
                "com.realdrum.drumset.drumapp.beatmaker.music.instruments.drumkit"
            )
        )
        items.add(
            StoreItem(
                R.drawable.img_store_compass,
                "Real Compass",
                "com.digital.compass.location.navigate.direction.finder"
            )
        )
        items.add(
            StoreItem(
                R.drawable.img_store_flash,
                "Flash Alert",
                "com.flashlight.strobelight.flashalert.ledlight.flashoncall.flashonSMS.flashinglights.flashnotifications.flashapp"
            )
        )
        items.add(
            StoreItem(
                R.drawable.img_store_find_phone,
                "Find my phone",
                "com.findmyphone.flashlight.findmyphonebyclap.ringtones.clapphonefinder.claptofindmyphone.whistleapp"
            )
        )
        items.add(
            StoreItem(
                R.drawable.img_store_calculator,
                "Calculator",
                "com.calculator.unitconverter.budgettracker.bmicalculator.watercalculator.todolist.todolist.calulategpa.mathcalculatorapp"
            )
        )
        items.add(
            StoreItem(
                R.drawable.img_store_recorder,
                "Voice Recorder",
                "com.sound.recorder.record.audio.voice.changer.memos.trim.mp3"
            )
        )
        items.add(
            StoreItem(
                R.drawable.img_store_magnifying,
                "Magnifying",
                "com.magnifyingglass.magnifier.digitalcamera.cameraapp.loupe.flashlight.screendimmer.magnifiermagnifyingglass"
            )
        )
        items.add(
            StoreItem(
                R.drawable.img_store_qr,
                "QR Scan",
                "com.qrscanner.qrcodereader.barcodescanner.scannerapp.qrreader.scanqrcode.codescanner.barcodereader.wifiscanner"
            )
        )
        items.add(
            StoreItem(
                R.drawable.img_store_lock,
                "App Lock",
                "com.applock.fingerprintlock.passwordlock.patternlock.photovault.lockapps.pincode.hiddenfiles.hidephotos.hidevideo.hidedocuments"
            )
        )
        items.add(
            StoreItem(
                R.drawable.img_store_word,
                "Edit Word",
                "com.wordedit.excel.ppt.pdfeditor.documenteditor"
            )
        )
    }

}
