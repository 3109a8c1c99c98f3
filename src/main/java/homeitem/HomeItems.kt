package homeitem

import app.events.HomeTabModel
import app.events.ItemHomeAdBindingModel
import app.events.ItemHomeOtherInstrumentsBindingModel
import app.events.ItemHomePlayPianoBindingModel
import com.airbnb.epoxy.EpoxyController

// The home list's items, added the way Epoxy's generated Kotlin extensions add a model: built,
// set up by the block, then added to the controller.

inline fun EpoxyController.itemHomePlayPiano(modelInitializer: ItemHomePlayPianoBindingModel.() -> Unit) {
    ItemHomePlayPianoBindingModel().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.itemHomeAd(modelInitializer: ItemHomeAdBindingModel.() -> Unit) {
    ItemHomeAdBindingModel().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.homeTab(modelInitializer: HomeTabModel.() -> Unit) {
    HomeTabModel().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.itemHomeOtherInstruments(modelInitializer: ItemHomeOtherInstrumentsBindingModel.() -> Unit) {
    ItemHomeOtherInstrumentsBindingModel().apply(modelInitializer).addTo(this)
}
