/*
 * Immutable value holding a link with its DRM scheme and license, compared and hashed by all three
 * fields.
 */
package unnamed;

public final class LinkDrm {
    public final String link;
    public final String drmScheme;
    public final String drmLicense;

    public LinkDrm(String link, String drmScheme, String drmLicense) {
        // link and drmLicense must be non-null, because getClass() throws NullPointerException on
        // null; drmScheme may be null.
        link.getClass();
        drmLicense.getClass();
        this.link = link;
        this.drmScheme = drmScheme;
        this.drmLicense = drmLicense;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkDrm)) {
            return false;
        }
        LinkDrm r = (LinkDrm) obj;
        // areEqual compares null-safely, which the nullable drmScheme needs.
        return KotlinIntrinsics.areEqual(this.link, r.link) && KotlinIntrinsics.areEqual(this.drmScheme, r.drmScheme) && KotlinIntrinsics.areEqual(this.drmLicense, r.drmLicense);
    }

    @Override
    public final int hashCode() {
        return this.drmLicense.hashCode() + StringFormat.mixHash(this.drmScheme, this.link.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        String str = ", drmScheme=";
        // Produces text such as LinkDrm(link=a, drmScheme=b, drmLicense=c).
        StringBuilder p2 = StringFormat.startBuilder("LinkDrm(link=", this.link, str, this.drmScheme, ", drmLicense=");
        return StringFormatter.finishBuilder(p2, this.drmLicense, ")");
    }
}
