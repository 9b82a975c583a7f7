/*
 * Four mutable colour strings for consent content, compared and copied by value.
 */
package uniffi.cr_android

data class ConsentColors (
    var `background`: kotlin.String, 
    var `text`: kotlin.String, 
    var `accent`: kotlin.String, 
    var `muted`: kotlin.String
) {
    
    companion object
}
