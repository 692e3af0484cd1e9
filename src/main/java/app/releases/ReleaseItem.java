/*
 * Models the rows of the releases list as four ReleaseItem subtypes: a banner, a load-state row, a
 * placeholder for a release page and a product card. Each row carries an int id taken from its
 * entity, which getItemId exposes and isSameItem compares, while equals compares every field,
 * callbacks included. ItemDiffCallback uses these two checks to tell moved rows from changed ones,
 * and the adapter maps each subtype to its own layout and view holder. LoadStateItem overrides the
 * id logic so that it never matches another row.
 */
package app.releases;

import app.offering.FullProduct;
import app.offering.OfferingPrice;
import app.product.BannerEntity;
import app.product.Page;
import app.product.ReleaseSortMode;
import java.util.Objects;
import pagination.LoadState;

public abstract class ReleaseItem {
    /**
     * Row id read by getItemId, which the adapter widens to long; subclasses take it from their
     * entity's id.
     */
    public final int id;

    public ReleaseItem(int id) {
        this.id = id;
    }

    /**
     * Compares ids only, not subtypes, and calls the argument's getItemId, so an override on
     * either side takes part.
     */
    public boolean isSameItem(ReleaseItem feedItem) {
        return getItemId() == feedItem.getItemId();
    }

    public int getItemId() {
        return this.id;
    }

    public static final class BannerItem extends ReleaseItem {
        public final BannerEntity banner;
        public final kotlin.jvm.functions.Function1 onClick;

        public BannerItem(kotlin.jvm.functions.Function1 function1, BannerEntity bannerEntity) {
            // The banner's id object is unwrapped to its int value.
            super(bannerEntity.id.getId());
            this.banner = bannerEntity;
            this.onClick = function1;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BannerItem)) {
                return false;
            }
            BannerItem other = (BannerItem) obj;
            if (!Objects.equals(this.banner, other.banner)) {
                return false;
            }
            // Function1 is compared with Objects.equals, which is identity unless the function
            // overrides equals, so rebuilding the row with a new function instance makes its
            // content differ.
            if (!Objects.equals(this.onClick, other.onClick)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // 31 * banner hash plus onClick's hash, or 0 when onClick is null; banner must be
            // non-null here, while onClick may be null.
            int i = this.banner.hashCode() * 31;
            kotlin.jvm.functions.Function1 onClick = this.onClick;
            return i + (onClick == null ? 0 : onClick.hashCode());
        }

        public final String toString() {
            return "BannerItem(banner=" + this.banner + ", onClick=" + this.onClick + ")";
        }
    }

    public static final class LoadStateItem extends ReleaseItem {
        /**
         * Holds the same value as id; CalendarFlowMapper passes -2 for the top row and -1 for the
         * bottom one.
         */
        public final int stateId;
        public final LoadState state;
        public final kotlin.jvm.functions.Function0<kotlin.Unit> refresh;
        public final kotlin.jvm.functions.Function0<kotlin.Unit> retry;

        public LoadStateItem(int id, LoadState state, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02) {
            super(id);
            this.stateId = id;
            this.state = state;
            this.refresh = function0;
            this.retry = function02;
        }

        @Override
        public boolean isSameItem(ReleaseItem feedItem) {
            return false;
        }

        @Override
        public int getItemId() {
            return this.stateId;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LoadStateItem)) {
                return false;
            }
            LoadStateItem other = (LoadStateItem) obj;
            if (this.stateId != other.stateId) {
                return false;
            }
            if (!Objects.equals(this.state, other.state)) {
                return false;
            }
            if (!Objects.equals(this.refresh, other.refresh)) {
                return false;
            }
            if (!Objects.equals(this.retry, other.retry)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // Folds stateId, state, refresh and retry with factor 31; state must be non-null, and
            // a null function counts as 0.
            int hashCode = ((Integer.hashCode(this.stateId) * 31) + this.state.hashCode()) * 31;
            kotlin.jvm.functions.Function0<kotlin.Unit> function0 = this.refresh;
            int hashCode2 = (hashCode + (function0 == null ? 0 : function0.hashCode())) * 31;
            kotlin.jvm.functions.Function0<kotlin.Unit> function02 = this.retry;
            return hashCode2 + (function02 != null ? function02.hashCode() : 0);
        }

        public final String toString() {
            return "LoadStateItem(id=" + this.stateId + ", state=" + this.state + ", refresh=" + this.refresh + ", retry=" + this.retry + ")";
        }
    }

    public static final class PlaceholderItem extends ReleaseItem {
        public final Page release;
        public final ReleaseSortMode displayMode;

        public PlaceholderItem(Page release, ReleaseSortMode displayMode) {
            // Takes the page's id object and unwraps it to its int value.
            super(release.getId().getId());
            this.release = release;
            this.displayMode = displayMode;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PlaceholderItem)) {
                return false;
            }
            PlaceholderItem other = (PlaceholderItem) obj;
            if (!Objects.equals(this.release, other.release)) {
                return false;
            }
            // ReleaseSortMode is an enum, so reference comparison is enough.
            if (this.displayMode != other.displayMode) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // Same as 31 * release hash + displayMode hash, matching the field order used in
            // equals.
            return this.displayMode.hashCode() + (this.release.hashCode() * 31);
        }

        public final String toString() {
            return "PlaceholderItem(data=" + this.release + ", displayMode=" + this.displayMode + ")";
        }
    }

    public static final class ProductItem extends ReleaseItem {
        public final FullProduct product;
        public final OfferingPrice offeringPrice;
        public final ReleaseSortMode displayMode;
        public final kotlin.jvm.functions.Function1<FullProduct, kotlin.Unit> onClick;
        public final kotlin.jvm.functions.Function1<FullProduct, kotlin.Unit> onAlarmClicked;

        public ProductItem(FullProduct fullProduct, OfferingPrice offeringPrice, ReleaseSortMode displayMode, kotlin.jvm.functions.Function1<? super FullProduct, kotlin.Unit> function1, kotlin.jvm.functions.Function1<? super FullProduct, kotlin.Unit> function12) {
            // The id comes from the nested product's productId, so two ProductItems for one
            // product match in isSameItem even when price or mode differ.
            super(fullProduct.product.productId.getId());
            this.product = fullProduct;
            this.offeringPrice = offeringPrice;
            this.displayMode = displayMode;
            // The casts only narrow the wildcard generics; after erasure they do nothing at
            // runtime.
            this.onClick = (kotlin.jvm.functions.Function1<FullProduct, kotlin.Unit>) function1;
            this.onAlarmClicked = (kotlin.jvm.functions.Function1<FullProduct, kotlin.Unit>) function12;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ProductItem)) {
                return false;
            }
            ProductItem other = (ProductItem) obj;
            if (!Objects.equals(this.product, other.product)) {
                return false;
            }
            if (!Objects.equals(this.offeringPrice, other.offeringPrice)) {
                return false;
            }
            if (this.displayMode != other.displayMode) {
                return false;
            }
            if (!Objects.equals(this.onClick, other.onClick)) {
                return false;
            }
            if (!Objects.equals(this.onAlarmClicked, other.onAlarmClicked)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            int hashCode = this.product.hashCode() * 31;
            // offeringPrice may be null and then adds 0; product and displayMode must be non-null.
            OfferingPrice offeringPrice = this.offeringPrice;
            int hashCode2 = (hashCode + (offeringPrice == null ? 0 : offeringPrice.hashCode())) * 31;
            int hashCode3 = (this.displayMode.hashCode() + hashCode2) * 31;
            kotlin.jvm.functions.Function1<FullProduct, kotlin.Unit> onClick = this.onClick;
            int hashCode4 = (hashCode3 + (onClick == null ? 0 : onClick.hashCode())) * 31;
            kotlin.jvm.functions.Function1<FullProduct, kotlin.Unit> onAlarmClicked = this.onAlarmClicked;
            return hashCode4 + (onAlarmClicked != null ? onAlarmClicked.hashCode() : 0);
        }

        public final String toString() {
            return "ProductItem(fullProduct=" + this.product + ", offeringPrice=" + this.offeringPrice + ", displayMode=" + this.displayMode + ", onClick=" + this.onClick + ", onAlarmClicked=" + this.onAlarmClicked + ")";
        }
    }
}
