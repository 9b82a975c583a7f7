/*
 * App name, message and button labels for consent, as four mutable strings.
 */
package uniffi.cr_android

data class ConsentCustomization (
    var `appName`: kotlin.String, 
    var `message`: kotlin.String, 
    var `acceptLabel`: kotlin.String, 
    var `declineLabel`: kotlin.String
) {
    
    companion object
}
