/*
 * Pairs a label with a boolean. For kind 0, toString gives "{label}flag"; for other kinds it gives
 * the default Object text.
 */
package unnamed;

public final class LabeledFlag {
   public final int kind;
   public final String label;
   public final boolean enabled;

   public LabeledFlag(String label, boolean enabled, int kind) {
      this.kind = kind;
      this.label = label;
      this.enabled = enabled;
   }

   @Override
   public String toString() {
      switch (this.kind) {
         case 0: {
            String label = this.label;
            boolean enabled = this.enabled;
            // The capacity is the label length plus 7: two braces and up to five characters for
            // "false". For example, label "ab" with true gives "{ab}true" with capacity 9. A null
            // label prints as "null".
            StringBuilder builder = new StringBuilder(String.valueOf(label).length() + 7);
            builder.append("{");
            builder.append(label);
            builder.append("}");
            builder.append(enabled);
            return builder.toString();
         }
         default:
            return super.toString();
      }
   }

   /**
    * Sets the same fields as the other constructor, with the argument order swapped.
    */
   public LabeledFlag(boolean enabled, String label, int kind) {
      this.kind = kind;
      this.enabled = enabled;
      this.label = label;
   }
}
