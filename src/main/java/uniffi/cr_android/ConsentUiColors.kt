/*
 * Six colour strings for consent UI, adding surface and button-text colours beyond ConsentColors.
 */
package uniffi.cr_android

data class ConsentUiColors (
    var `background`: kotlin.String, 
    var `surface`: kotlin.String, 
    var `text`: kotlin.String, 
    var `muted`: kotlin.String, 
    var `accent`: kotlin.String, 
    var `buttonText`: kotlin.String
) {
    
    companion object
}
