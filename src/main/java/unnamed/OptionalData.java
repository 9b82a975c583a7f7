/*
 * Optional hooks whose defaults return null or do nothing.
 */
package unnamed;

public interface OptionalData {


    default ItemSize getDescriptor() {

        return null;

    }



    default void onEvent(EventData rect) {

    }

    default byte[] getBytes() {
        return null;}

}
