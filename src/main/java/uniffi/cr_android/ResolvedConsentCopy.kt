package uniffi.cr_android

/**
 * Fully resolved consent copy, including the terms, privacy and EULA URLs.
 */
data class ResolvedConsentCopy (
    var `title`: kotlin.String, 
    var `appName`: kotlin.String, 
    var `intro`: kotlin.String, 
    var `message`: kotlin.String, 
    var `acknowledgement`: kotlin.String, 
    var `safety`: kotlin.String, 
    var `age`: kotlin.String, 
    var `accept`: kotlin.String, 
    var `decline`: kotlin.String, 
    var `termsUrl`: kotlin.String, 
    var `privacyUrl`: kotlin.String, 
    var `eulaUrl`: kotlin.String
) {
    
    /**
     * The empty companion still lets extension functions be declared on ResolvedConsentCopy and
     * called without an instance.
     */
    companion object
}
