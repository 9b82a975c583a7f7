package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Holds the field key for the Android log tag. */
@Retention(RetentionPolicy.SOURCE)
public @interface AndroidLogTag {
    /**
     * Annotation interface fields are implicitly public static final.
     */
    FieldKey ANDROID_LOG_TAG = new FieldKey("android_log_tag", String.class, false, false);
}
