package unnamed;

@Serialized
public final class Alert {
   public static final AlertCompanion Companion = new AlertCompanion();
   public final boolean enable;
   public final String title;
   public final String image;
   public final String message;
   public final String link;

   public Alert(int rhs, boolean enable, String title, String image, String message, String link) {
      // every one of the five fields must have been read
      if (31 == (rhs & 31)) {
         this.enable = enable;
         this.title = title;
         this.image = image;
         this.message = message;
         this.link = link;
      } else {
         SerialChecks.throwMissingFields(rhs, 31, AlertSchema.instance.descriptor());
         throw null;
      }
   }

   @Override
   public boolean equals(Object rhs) {
      if (this == rhs) {
         return true;
      } else if (!(rhs instanceof Alert)) {
         return false;
      } else {
         Alert other = (Alert)rhs;
         if (this.enable != other.enable) {
            return false;
         } else if (!Checks.objectsEqual(this.title, other.title)) {
            return false;
         } else if (!Checks.objectsEqual(this.image, other.image)) {
            return false;
         } else if (!Checks.objectsEqual(this.message, other.message)) {
            return false;
         } else {
            return Checks.objectsEqual(this.link, other.link);
         }
      }
   }

   @Override
   public int hashCode() {
      int enableHash = Boolean.hashCode(this.enable) * 31;
      int titleHash = HashHelpers.mixHash(this.title, enableHash, 31);
      int imageHash = HashHelpers.mixHash(this.image, titleHash, 31);
      int messageHash = HashHelpers.mixHash(this.message, imageHash, 31);
      return this.link.hashCode() + messageHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("Alert(enable=");
      builder.append(this.enable);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", image=");
      TextBuilders.appendAll(builder, this.image, ", message=", this.message, ", link=");
      return TextBuilders.appendAndBuild(builder, this.link, ")");
   }
}
