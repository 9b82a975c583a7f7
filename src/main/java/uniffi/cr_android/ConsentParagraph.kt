/*
 * One paragraph of consent text tagged with a ConsentAuthor value.
 */
package uniffi.cr_android

data class ConsentParagraph (
    var `text`: kotlin.String, 
    var `author`: ConsentAuthor
) {
    
    companion object
}
