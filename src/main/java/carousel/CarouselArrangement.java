package carousel;

/**
 * One candidate split of the available space into small, medium and large items. A lower cost is
 * better, and Float.MAX_VALUE marks a layout whose sizes do not grow from small to large.
 */
public final class CarouselArrangement {
    public final int priority;
    public int smallCount;
    public float smallSize;
    public int mediumCount;
    public float mediumSize;
    public final int largeCount;
    public float largeSize;
    public final float cost;

    public CarouselArrangement(int priority,
                        float desiredSmallSize,
                        float minSmallSize,
                        float maxSmallSize,
                        int smallCount,
                        float desiredMediumSize,
                        int mediumCount,
                        float desiredLargeSize,
                        int largeCount,
                        float availableSpace) {
        this.priority = priority;
        // The desired small size is clamped into [minSmallSize, maxSmallSize] before any slack is
        // spread, so both adjustments below start from a size inside that range.
        if (desiredSmallSize < minSmallSize) {
            desiredSmallSize = minSmallSize;
        } else if (desiredSmallSize > maxSmallSize) {
            desiredSmallSize = maxSmallSize;
        }
        this.smallSize = desiredSmallSize;
        this.smallCount = smallCount;
        this.mediumSize = desiredMediumSize;
        this.mediumCount = mediumCount;
        this.largeSize = desiredLargeSize;
        this.largeCount = largeCount;
        float spaceUsedByMediumAndLargeItems = desiredMediumSize*mediumCount + desiredLargeSize*largeCount;
        float spaceUsedBySmallItems = desiredSmallSize*smallCount;
        float spaceLeftOver = availableSpace - (spaceUsedBySmallItems + spaceUsedByMediumAndLargeItems);
        if (smallCount > 0 && spaceLeftOver > 0) {
            // pick up some slack
            float cumulativeSlackPickedUp = spaceLeftOver/smallCount;
            // Extra space is split evenly over the small items, but capped so smallSize never
            // passes maxSmallSize. For example, 100 left over with 4 small items offers 25 each;
            // with desired 40 and max 50, only 10 is added.
            this.smallSize += Math.min(cumulativeSlackPickedUp, maxSmallSize - desiredSmallSize);
        } else if (smallCount > 0 && spaceLeftOver < 0) {
            // release some slack
            float slackShed = spaceLeftOver/smallCount;
            // Shrinking is capped the same way, so smallSize never drops below minSmallSize.
            this.smallSize += Math.max(slackShed, minSmallSize - desiredSmallSize);
        }
        if (this.smallCount <= 0) {
            // without small items there is no small size
            this.smallSize = 0;
        }

        // A medium item counts as half small plus half large, because mediumSize is later set to
        // their mean. For example, with 300 available, 2 small of 40, 2 medium and 1 large: large
        // = (300 - 3*40) / (1 + 1) = 90, medium = 65, and the total is 80 + 130 + 90 = 300.
        float equivalentCountOfSmallItems = smallCount + mediumCount/2.0f;
        // this doesn't solve for mediumSize yet
        this.largeSize = (availableSpace - equivalentCountOfSmallItems * (smallCount>0 ? this.smallSize : 0)) / (mediumCount/2.0f + largeCount);

        this.mediumSize = (this.smallSize + this.largeSize)/2.0f;
        // The shift between medium and large is limited to 10% of the total medium space. With
        // medium 65 and 2 medium items, at most 13 moves.
        if (mediumCount > 0 && this.largeSize != desiredLargeSize) {
            // we couldn't fit in some or all of the large items
            //  See if we should spread this out thinly over both medium and large.
            float wasted = (desiredLargeSize - this.largeSize) * largeCount;
            float totalPickUpDistance = wasted;
            float maxPickUpDistance = 0.1f* this.mediumSize *mediumCount; // limit the maximal marginal change
            totalPickUpDistance = Math.min(Math.abs(totalPickUpDistance), maxPickUpDistance);
            if (wasted > 0) {
                // There's wasted space, spread it over medium and large
                this.mediumSize -= (totalPickUpDistance)/this.mediumCount;
                this.largeSize += (totalPickUpDistance)/largeCount;
            } else {
                // no wasted space; we're saving space to fit in all large and medium items
                this.mediumSize += (totalPickUpDistance)/this.mediumCount;
                this.largeSize -= (totalPickUpDistance)/largeCount;
            }
        }

        // With all three kinds present, only strictly growing sizes are accepted. The cost weights
        // the large item's deviation by priority.
        if (largeCount > 0 && this.smallCount > 0 && this.mediumCount > 0) {
            if (this.largeSize > this.mediumSize && this.mediumSize > this.smallSize) {
                this.cost = priority * Math.abs(desiredLargeSize - this.largeSize); // pick a solution that keeps large as similar to desiredLarge as possible
            } else {
                // invalid solution; sizes must grow from small over medium to large
                this.cost = Float.MAX_VALUE;
            }
        } else if (largeCount <= 0 || this.smallCount <= 0 || this.largeSize > this.smallSize) {
            this.cost = priority * Math.abs(desiredLargeSize - this.largeSize); // pick a solution that keeps large as similar to desiredLarge as possible even if medium is ignored
        } else {
            // invalid solution; small items must not be larger than large items
            this.cost = Float.MAX_VALUE;
        }
    }

    /**
     * Tries every combination in the order larges, mediums, smalls. Priority rises by one per
     * candidate, so later combinations pay more for the same deviation. On equal cost the earlier
     * one wins because the test is strict. Returns null if any array is empty.
     */
    public static CarouselArrangement findBestArrangement(float viewSize,
                                          float desiredSmall,
                                          float minSmall,
                                          float maxSmall,
                                          int[] smalls,
                                          float desiredMedium,
                                          int[] mediums,
                                          float desiredLarge,
                                          int[] larges) {
        CarouselArrangement bestArrangement = null;
        int priority = 1;
        for (int largeCount : larges) {
            for (int mediumCount : mediums) {
                for (int smallCount : smalls) {
                    CarouselArrangement plan = new CarouselArrangement(priority, desiredSmall, minSmall, maxSmall,
                            smallCount,
                            desiredMedium,
                            mediumCount,
                            desiredLarge,
                            largeCount,
                            viewSize);
                    float thisCost = plan.cost;
                    if (bestArrangement == null || thisCost < bestArrangement.cost) {
                        // Cost is never negative here because priority starts at 1, so zero cannot
                        // be beaten and the search stops early.
                        if (thisCost == 0) {
                            // this is not going to get any better
                            return plan;
                        } else {
                            bestArrangement = plan;
                        }
                    }
                    priority++;
                }
            }
        }
        return bestArrangement;
    }

    @Override
    public final String toString() {
        return "Arrangement" +
                " [" +
                "priority=" + priority +
                ", smallCount=" + smallCount +
                ", smallSize=" + smallSize +
                ", mediumCount=" + mediumCount +
                ", mediumSize=" + mediumSize +
                ", largeCount=" + largeCount +
                ", largeSize=" + largeSize +
                ", cost=" + cost +
                "]";
    }
}
