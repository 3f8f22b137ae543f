package app.mods

import com.dravorio.tropale.network.data.ModModel
import types.TypeCapture

/**
 * The subclass records Collection<ModModel> in its generic superclass, where it survives erasure.
 */
class ModListType : TypeCapture<Collection<ModModel>>()
