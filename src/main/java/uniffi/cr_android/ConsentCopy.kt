/*
 * Carries the consent wording and three link strings; every field is a mutable string, and
 * equality covers all ten.
 */
package uniffi.cr_android

data class ConsentCopy (
    var `title`: kotlin.String, 
    var `intro`: kotlin.String, 
    var `acknowledgement`: kotlin.String, 
    var `safety`: kotlin.String, 
    var `age`: kotlin.String, 
    var `accept`: kotlin.String, 
    var `decline`: kotlin.String, 
    var `termsUrl`: kotlin.String, 
    var `privacyUrl`: kotlin.String, 
    var `eulaUrl`: kotlin.String
) {
    
    companion object
}
