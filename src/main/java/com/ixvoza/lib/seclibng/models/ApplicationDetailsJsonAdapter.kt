/*
 * Converts ApplicationDetails to and from a JSON object of fifteen nullable fields. All are
 * strings except app_status and orientation, which go through adapters for AppState and
 * Orientation. fromJson records in the bitmask mask0 which keys were present. If all fifteen
 * appeared, it calls the plain constructor; otherwise it calls the default-argument constructor
 * through reflection, so absent fields take the class's own defaults. That constructor is looked
 * up once and kept in constructorRef.
 */
package com.ixvoza.lib.seclibng.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ixvoza.lib.seclibng.enums.AppState
import com.ixvoza.lib.seclibng.enums.Orientation
import java.lang.reflect.Constructor

class ApplicationDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ApplicationDetails>() {
  /**
   * Index i here is both the branch number in fromJson and bit i of mask0. Adding or moving a name
   * means changing the branch, its mask constant, the 0xffff8000 check and the constructor
   * arguments together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "bundle_id",
      "custom_bundle_id", "build_version", "display_version", "extension_id", "app_status",
      "battery_state", "carrier", "orientation", "current_view", "sdk_version", "install_id",
      "user_id", "session_id")

  /**
   * One nullable adapter serves all thirteen string fields, so a JSON null yields null instead of
   * an exception.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableAppStateAdapter: JsonAdapter<AppState?> = moshi.adapter(AppState::class.java,
      emptySet(), "appStatus")

  private val nullableOrientationAdapter: JsonAdapter<Orientation?> =
      moshi.adapter(Orientation::class.java, emptySet(), "orientation")

  @Volatile
  private var constructorRef: Constructor<ApplicationDetails>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ApplicationDetails)"

  override fun fromJson(reader: JsonReader): ApplicationDetails {
    var name: String? = null
    var bundleID: String? = null
    var customBundleID: String? = null
    var buildVersion: String? = null
    var displayVersion: String? = null
    var extensionID: String? = null
    var appStatus: AppState? = null
    var batteryState: String? = null
    var carrier: String? = null
    var orientation: Orientation? = null
    var currentView: String? = null
    var sdkVersion: String? = null
    var installID: String? = null
    var userID: String? = null
    var sessionID: String? = null
    // Starts with every bit set. Each key read clears its own bit, so a bit still set among the
    // low 15 marks a field absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
			      name = nullableStringAdapter.fromJson(reader)
            // Index 0 clears bit 0, and each later branch clears its own bit; for example, index 5
            // clears bit 5 with 0xffffffdf. The bit is cleared even for a JSON null, so an
            // explicit null passes null while an absent key falls back to the default.
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
			      bundleID = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
			      customBundleID = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
			      buildVersion = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
			      displayVersion = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
			      extensionID = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
			      appStatus = nullableAppStateAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
			      batteryState = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
			      carrier = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
			      orientation = nullableOrientationAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
			      currentView = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
			      sdkVersion = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
			      installID = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
			      userID = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
			      sessionID = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffbfff.toInt()
        }
        -1 -> {
			      // Unknown name, skip it.
			      reader.skipName()
			      reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value has every bit set except the low 15, which happens only when all fifteen keys
    // were present. A payload lacking only carrier leaves bit 8 set and takes the reflective
    // branch.
    if (mask0 == 0xffff8000.toInt()) {
      return ApplicationDetails(
          name = name,
          bundleID = bundleID,
          customBundleID = customBundleID,
          buildVersion = buildVersion,
          displayVersion = displayVersion,
          extensionID = extensionID,
          appStatus = appStatus,
          batteryState = batteryState,
          carrier = carrier,
          orientation = orientation,
          currentView = currentView,
          SDKVersion = sdkVersion,
          installID = installID,
          userID = userID,
          sessionID = sessionID
      )
    } else {
      var localConstructor: Constructor<ApplicationDetails>? = this.constructorRef
      if (localConstructor == null) {
        // The fifteen field types in declaration order, then the int mask and the marker type.
        // These must match ApplicationDetails' default-argument constructor exactly, or
        // getDeclaredConstructor throws NoSuchMethodException.
        localConstructor = ApplicationDetails::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, AppState::class.java, String::class.java, String::class.java,
            Orientation::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // mask0 makes each parameter whose bit is still set take its default instead of the null
      // held in its local; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          name,
          bundleID,
          customBundleID,
          buildVersion,
          displayVersion,
          extensionID,
          appStatus,
          batteryState,
          carrier,
          orientation,
          currentView,
          sdkVersion,
          installID,
          userID,
          sessionID,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ApplicationDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are handed to the nullable adapters as null; whether a null value appears in
    // the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("bundle_id")
    nullableStringAdapter.toJson(writer, value.bundleID)
    writer.name("custom_bundle_id")
    nullableStringAdapter.toJson(writer, value.customBundleID)
    writer.name("build_version")
    nullableStringAdapter.toJson(writer, value.buildVersion)
    writer.name("display_version")
    nullableStringAdapter.toJson(writer, value.displayVersion)
    writer.name("extension_id")
    nullableStringAdapter.toJson(writer, value.extensionID)
    writer.name("app_status")
    nullableAppStateAdapter.toJson(writer, value.appStatus)
    writer.name("battery_state")
    nullableStringAdapter.toJson(writer, value.batteryState)
    writer.name("carrier")
    nullableStringAdapter.toJson(writer, value.carrier)
    writer.name("orientation")
    nullableOrientationAdapter.toJson(writer, value.orientation)
    writer.name("current_view")
    nullableStringAdapter.toJson(writer, value.currentView)
    writer.name("sdk_version")
    nullableStringAdapter.toJson(writer, value.SDKVersion)
    writer.name("install_id")
    nullableStringAdapter.toJson(writer, value.installID)
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value.userID)
    writer.name("session_id")
    nullableStringAdapter.toJson(writer, value.sessionID)
    writer.endObject()
  }
}
