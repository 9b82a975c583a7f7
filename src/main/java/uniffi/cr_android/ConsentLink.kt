/*
 * Pairs a link's display label with its URL string, compared by value.
 */
package uniffi.cr_android

data class ConsentLink (
    var `label`: kotlin.String, 
    var `url`: kotlin.String
) {
    
    companion object
}
