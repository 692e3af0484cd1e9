/*
 * Immutable set of filter options: a required list of size strings plus lists of colors, brands,
 * top models and further models, built from the nested Color2, Brand and Model value types. The
 * four list fields are typed Object, so equals and hashCode rely on the lists' own equals and
 * hashCode. For standard Java lists these compare elements in order and therefore use the nested
 * types' value equality. Each nested type checks its required strings in its constructor and
 * treats the remaining image and icon URLs as optional.
 */
package app.product;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProductFilters {
    public final List<String> sizes;
    /**
     * Holds the List<Color2> given to the constructor; callers reading it need a cast back to the
     * list type.
     */
    public final Object colors;
    public final Object brands;
    public final Object topModels;
    /**
     * Holds the last constructor list, which toString prints under the label "models".
     */
    public final Object sub;

    public ProductFilters(List<String> sizes, List<Color2> colors, List<Brand> brands, List<Model> topModels, List<Model> list) {
        // Only sizes is checked; equals and hashCode call colors, brands, topModels and sub
        // directly, so these are expected to be non-null as well.
        Intrinsics.checkNotNullParameter(sizes, "sizes");
        this.sizes = sizes;
        this.colors = colors;
        this.brands = brands;
        this.topModels = topModels;
        this.sub = list;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProductFilters)) return false;
        ProductFilters productFilters = (ProductFilters) other;
        // sizes goes through the null-safe Intrinsics.areEqual and the other four through their
        // own equals; the && chain stops at the first list that differs.
        return Intrinsics.areEqual(this.sizes, productFilters.sizes)
                && this.colors.equals(productFilters.colors)
                && this.brands.equals(productFilters.brands)
                && this.topModels.equals(productFilters.topModels)
                && this.sub.equals(productFilters.sub);
    }

    @Override
    public final int hashCode() {
        int result = this.sizes.hashCode();
        // Folds the five list hashes as h = 31 * h + next in field order; since List.hashCode
        // depends on element order, reordering the elements inside any list changes the result.
        return ((((((result * 31) + this.colors.hashCode()) * 31) + this.brands.hashCode()) * 31) + this.topModels.hashCode()) * 31 + this.sub.hashCode();
    }

    @Override
    public final String toString() {
        return "ProductFilters(sizes=" + this.sizes + ", colors=" + this.colors + ", brands=" + this.brands + ", topModels=" + this.topModels + ", models=" + this.sub + ")";
    }

    /**
     * Brand option with an int id, a required name and optional image and icon URLs; equality
     * covers all four fields.
     */
    public static final class Brand {
        public final int id;
        public final String name;
        public final String imageUrl;
        public final String iconUrl;

        public Brand(int id, String name, String imageUrl, String iconUrl) {
            Intrinsics.checkNotNullParameter(name, "name");
            this.id = id;
            this.name = name;
            this.imageUrl = imageUrl;
            this.iconUrl = iconUrl;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;

            if (!(other instanceof Brand)) return false;

            Brand brand = (Brand) other;
            if (this.id != brand.id) return false;
            if (!Intrinsics.areEqual(this.name, brand.name)) return false;
            if (!Intrinsics.areEqual(this.imageUrl, brand.imageUrl)) return false;
            return Intrinsics.areEqual(this.iconUrl, brand.iconUrl);
        }

        @Override
        public final int hashCode() {
            // Integer.hashCode returns the id itself, so Brand id 3 with name hash 10 starts at 31
            // * 3 + 10 = 103 before the URL hashes are folded in, with each null URL counting 0.
            int result = Integer.hashCode(this.id);
            result = (31 * result) + this.name.hashCode();

            int hashCode = (31 * result);
            String str = this.imageUrl;
            int hashCode2 = (31 * (hashCode + (str == null ? 0 : str.hashCode())));
            String str2 = this.iconUrl;
            return (str2 != null ? str2.hashCode() : 0) + hashCode2;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Brand(id=");
            sb.append(this.id);
            sb.append(", name=");
            sb.append(this.name);
            sb.append(", imageUrl=");
            sb.append(this.imageUrl);
            sb.append(", iconUrl=");
            sb.append(this.iconUrl);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Color option whose three strings are all required; toString labels it "Color" rather than
     * "Color2".
     */
    public static final class Color2 {
        public final String color;
        public final String name;
        public final String colorHex;

        public Color2(String color, String name, String colorHex) {
            Intrinsics.checkNotNullParameter(color, "color");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(colorHex, "colorHex");
            this.color = color;
            this.name = name;
            this.colorHex = colorHex;
        }


        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Color2)) return false;

            Color2 color2 = (Color2) other;
            if (!Intrinsics.areEqual(this.color, color2.color)) return false;
            if (!Intrinsics.areEqual(this.name, color2.name)) return false;

            return Intrinsics.areEqual(this.colorHex, color2.colorHex);
        }

        @Override
        public final int hashCode() {
            // All three fields are non-null, so no null branches are needed: h = (color * 31 +
            // name) * 31 + colorHex.
            int result = this.color.hashCode();
            result = (31 * result) + this.name.hashCode();

            return (result * 31) + this.colorHex.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Color(color=");
            sb.append(this.color);
            sb.append(", name=");
            sb.append(this.name);
            sb.append(", colorHex=");

            return sb.append(this.colorHex).append(")").toString();
        }
    }

    /**
     * Model option with the same shape and hashing as Brand, using fullName in place of name; it
     * fills both topModels and the further models list.
     */
    public static final class Model {
        public final int id;
        public final String fullName;
        public final String imageUrl;
        public final String iconUrl;

        public Model(int id, String fullName, String imageUrl, String iconUrl) {
            Intrinsics.checkNotNullParameter(fullName, "fullName");
            this.id = id;
            this.fullName = fullName;
            this.imageUrl = imageUrl;
            this.iconUrl = iconUrl;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Model)) return false;

            Model model = (Model) other;
            if (this.id != model.id) return false;
            if (!Intrinsics.areEqual(this.fullName, model.fullName)) return false;
            if (!Intrinsics.areEqual(this.imageUrl, model.imageUrl)) return false;
            return Intrinsics.areEqual(this.iconUrl, model.iconUrl);
        }

        @Override
        public final int hashCode() {
            int result = Integer.hashCode(this.id);
            result = (31 * result) + this.fullName.hashCode();

            int hashCode = (31 * result);
            String str = this.imageUrl;
            // A null imageUrl or iconUrl counts 0, matching equals, where two null URLs compare
            // equal.
            int hashCode2 = (31 * (hashCode + (str == null ? 0 : str.hashCode())));
            String str2 = this.iconUrl;
            return (str2 != null ? str2.hashCode() : 0) + hashCode2;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Model(id=");
            sb.append(this.id);
            sb.append(", fullName=");
            sb.append(this.fullName);
            sb.append(", imageUrl=");
            sb.append(this.imageUrl);
            sb.append(", iconUrl=");
            sb.append(this.iconUrl);
            sb.append(")");
            return sb.toString();
        }
    }
}
