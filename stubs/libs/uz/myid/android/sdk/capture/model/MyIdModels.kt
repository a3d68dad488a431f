// Stand-in for the MyID SDK (uz.myid.android.sdk, a sign-in service not served by any registry):
// the option values the app passes to MyIdConfig.
package uz.myid.android.sdk.capture.model

enum class MyIdEntryType { AUTH }

enum class MyIdBuildMode { PRODUCTION }

enum class MyIdResidentType { USER_DEFINED }

enum class MyIdCameraShape { CIRCLE }

enum class MyIdResolution { RESOLUTION_720 }

enum class MyIdImageFormat { PNG }
