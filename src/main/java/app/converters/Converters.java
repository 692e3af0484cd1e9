/*
 * Static Room converters. Typed ids map to and from their Integer value, and Instant maps to and
 * from epoch milliseconds. Every one of these maps null to null. The exception is toSizeList,
 * which needs a non-null string.
 */
package app.converters;

import com.pelsarix.pelsarix.data.models.ActivityId;
import com.pelsarix.pelsarix.data.models.BrirabexId;
import com.pelsarix.pelsarix.data.models.OfferingId;
import com.pelsarix.pelsarix.data.models.PostId;
import com.pelsarix.pelsarix.data.models.ProductId;
import com.pelsarix.pelsarix.data.models.RetailerId;

import identity.EntityIdentifier;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

/** Room type conversions: typed ids and Integer, Instant and epoch millis, Offering.sizes and "|"-joined text. */
public final class Converters {
    /**
     * The int is never read. Every converter is static, so no instance is needed.
     */
    public Converters(int unused) {
    }

    /**
     * Any EntityIdentifier gives its number, so a ProductId of 42 gives 42.
     */
    public static Integer toInteger(EntityIdentifier id) {
        return id == null ? null : id.getId();
    }

    public static ProductId toProductId(Integer v) {
        return v == null ? null : new ProductId(v);
    }

    public static PostId toPostId(Integer v) {
        return v == null ? null : new PostId(v);
    }

    public static OfferingId toOfferingId(Integer v) {
        return v == null ? null : new OfferingId(v);
    }

    public static RetailerId toRetailerId(Integer v) {
        return v == null ? null : new RetailerId(v);
    }

    public static ActivityId toActivityId(Integer v) {
        return v == null ? null : new ActivityId(v);
    }

    public static BrirabexId toBrirabexId(Integer v) {
        return v == null ? null : new BrirabexId(v);
    }

    /**
     * 0L gives 1970-01-01T00:00:00Z. toTimestamp is the inverse and drops any precision below a
     * millisecond.
     */
    public static Instant toInstant(Long v) {
        return v == null ? null : Instant.ofEpochMilli(v);
    }

    public static Long toTimestamp(Instant v) {
        return v == null ? null : v.toEpochMilli();
    }

    /**
     * "1.5|2||3" gives [1.5, 2.0, 3.0]. An empty string gives an empty list. A non-numeric piece
     * throws NumberFormatException.
     */
    public static List<Double> toSizeList(String v) {
        List<Double> sizes = new ArrayList<>();
        // The pipe is escaped because split takes a regex. Empty pieces are skipped by the check
        // below.
        for (String s : v.split("\\|")) {
            if (!s.isEmpty()) sizes.add(Double.valueOf(s));
        }
        return sizes;
    }
}
