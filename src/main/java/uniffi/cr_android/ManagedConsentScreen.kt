/*
 * Holds one consent screen as mutable data: version number, labels, ordered paragraphs and links,
 * colors, and a rich-text flag.
 */
package uniffi.cr_android

/**
 * Managed consent screen: versioned copy, links and colors.
 */
data class ManagedConsentScreen (
    var `version`: kotlin.ULong, 
    var `title`: kotlin.String, 
    var `appName`: kotlin.String, 
    var `body`: List<ConsentParagraph>, 
    var `checkbox`: kotlin.String, 
    var `accept`: kotlin.String, 
    var `decline`: kotlin.String, 
    var `links`: List<ConsentLink>, 
    var `colors`: ConsentUiColors, 
    var `richText`: kotlin.Boolean
) {
    
    /**
     * Empty companion lets extension members be declared on ManagedConsentScreen itself.
     */
    companion object
}
