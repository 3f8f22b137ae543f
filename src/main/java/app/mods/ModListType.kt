/*
 * A Gson TypeToken that captures Collection<ModModel> for generic deserialization.
 */
package app.mods

import com.dravorio.tropale.network.data.ModModel
import com.google.gson.reflect.TypeToken

class ModListType : TypeToken<Collection<ModModel>>()
