/*
 * Keeps the bid lists of one waterfall request (primary, secondary, loading entries, sorted,
 * ranked and fallback) and decides which bids load next, which bid is currently best and what
 * price notices go out. Static helpers turn bid outcomes into BidNotice objects sent through
 * NoticeSender. The instance methods share the lists and the counters: takeBids or takeBidsByMode
 * pull bids off the primary or secondary list, insertEntry tracks them while loading, and
 * addRanked, addSortedBid and tryAddBest record results. Later queries such as pickTopBid,
 * isAboveThreshold and buildRequestInfo read these lists. Each list is a synchronizedList, and
 * every iteration here locks the list it walks.
 */
package com.anythink.core.common.waterfall;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATRequestingInfo;
import com.anythink.core.bidding.BidResultCache;
import com.anythink.core.bidding.notice.NoticeSender;
import com.anythink.core.common.CacheKeyManager;
import com.anythink.core.common.StatusDispatcher;
import com.anythink.core.common.entity.AdSession;
import com.anythink.core.common.entity.BaseAd;
import com.anythink.core.common.entity.BidNotice;
import com.anythink.core.common.entity.BidTracker;
import com.anythink.core.common.entity.PoolConfig;
import com.anythink.core.common.entity.PoolExtras;
import com.anythink.core.common.entity.RequestingInfo;
import com.anythink.core.common.entity.WaterfallBid;
import com.anythink.core.common.info.RequestingAdInfo;
import com.anythink.core.common.util.BidSorter;
import com.anythink.core.common.util.BidPrices;
import com.anythink.core.common.util.SessionHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class WaterfallPool {

    public static final String TAG = "g";

    /**
     * Sends only for bidding bids whose place is 2, each time on a fresh copy of the session so
     * the notice does not share the caller's session object.
     */
    public static void reportSecondPlace(WaterfallBid waterfallBid, AdSession session) {
        if (waterfallBid != null && waterfallBid.isBidding()) {
            if (waterfallBid.getPlace() == 2) {
                reportEvent(waterfallBid, session.copy(), true, 22);
            }
        }
    }

    /**
     * Builds a kind-6 notice carrying the ad's sort price, then overlays the bid's own prices
     * through fillPriceInfo before sending it in real time.
     */
    private static void reportSortedPrice(BaseAd baseAd, WaterfallBid waterfallBid, AdSession session) {
        BidNotice notice = new BidNotice(6, waterfallBid, session, baseAd.getSortPrice());
        fillPriceInfo(notice, waterfallBid);
        NoticeSender.send(baseAd, notice, true, 23);
    }

    /**
     * Price strategy 1 copies the plain bid price, and strategy 2 copies both the strategy price
     * and the strategy second price. Any other strategy, or a null bid, leaves the prices the
     * notice was built with.
     */
    private static void fillPriceInfo(BidNotice notice, WaterfallBid waterfallBid) {
        if (waterfallBid != null) {
            int bidPriceStrategy = waterfallBid.getPriceStrategy();
            if (bidPriceStrategy == 1) {
                notice.setPrice(waterfallBid.getBidPrice());
            } else if (bidPriceStrategy == 2) {
                notice.setSecondPrice(waterfallBid.getStrategySecondPrice());
                notice.setPrice(waterfallBid.getStrategyPrice());
            }
        }
    }

    /**
     * Only bid types 3 and 4 produce impression and loss notices; a null bid counts as not
     * reportable.
     */
    private static boolean isReportable(WaterfallBid waterfallBid) {
        if (waterfallBid != null) {
            int type = waterfallBid.getBidType();
            if (type == 4 || type == 3) {
                return true;
            }
        }
        return false;
    }

    /**
     * A notice state of 2 blocks the send, so a bid already marked that way is not reported again.
     */
    public static void reportImpression(WaterfallBid waterfallBid) {
        if (isReportable(waterfallBid) && waterfallBid.getNoticeState() != 2) {
            BaseAd baseAd = waterfallBid.getBaseAd();
            if (baseAd != null) {
                NoticeSender.sendResult(baseAd, waterfallBid, 3);
            }
        }
    }

    /**
     * The session is copied before the kind-5 loss notice is built, so the notice holds its own
     * session object.
     */
    public static void reportLossEvent(WaterfallBid waterfallBid, AdSession session) {
        if (!isReportable(waterfallBid)) {
            return;
        }

        AdSession childSession = session.copy();

        BaseAd baseAd = waterfallBid.getBaseAd();
        if (baseAd != null) {
            NoticeSender.send(baseAd, new BidNotice(5, waterfallBid, childSession), true, 24);
        }
    }

    /**
     * Returns true only for a bidding bid whose base ad is non-null and valid, and only then sends
     * the kind-1 notice. The ad is stored in BidResultCache under the placement id before the
     * validity check, even when it is null or invalid. Any Throwable is swallowed and the method
     * returns whatever result had been reached.
     */
    public static boolean reportPlacement(String placementId, WaterfallBid waterfallBid, AdSession session) {
        boolean result = false;
        try {
            if (waterfallBid.isBidding()) {
                BaseAd baseAd = waterfallBid.getBaseAd();
                BidResultCache.getInstance().put(placementId, baseAd);
                if (baseAd != null && baseAd.isValid()) {
                    result = true;
                }
                if (result) {
                    if (baseAd != null) {
                        NoticeSender.send(baseAd, new BidNotice(1, waterfallBid, session), true, 25);
                    }
                }
            }

        } catch (Throwable e) {

        }
        return result;
    }

    /**
     * Returns the bid's price, falling back to the ad's own price when the bid only carries the 10000 placeholder.
     */
    public static double getBidPrice(WaterfallBid waterfallBid) {
        // Only when the bid reports a default price and its computed price is exactly 10000.0 is
        // that price replaced by the base ad's originPrice. With no base ad, the 10000.0 is
        // returned unchanged.
        double price = BidPrices.getPrice(waterfallBid);
        if (waterfallBid.hasDefaultPrice() && price == 10000.0) {
            BaseAd baseAd = waterfallBid.getBaseAd();

            if (baseAd != null) {
                price = baseAd.originPrice;
            }

        }

        return price;
    }

    /**
     * Error code -11 sends the sorted-price notice and -13 sends the auction-loss notice, both
     * built from the result ad. Other codes, non-bidding bids, a null result ad or a null session
     * send nothing, and any Throwable is swallowed.
     */
    public static void reportAuctionPrice(WaterfallBid waterfallBid, AdSession session) {
        try {
            if (waterfallBid != null && waterfallBid.isBidding()) {
                BaseAd baseAd = waterfallBid.getResultAd();
                if (baseAd != null && session != null) {
                    if (waterfallBid.getErrorCode() == -11) {
                        reportSortedPrice(baseAd, waterfallBid, session);
                    } else if (waterfallBid.getErrorCode() == -13) {
                        reportAuctionLoss(baseAd, waterfallBid, session);
                    }
                }
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Same shape as reportSortedPrice but with notice kind 9, so both notices carry the same price
     * fields.
     */
    private static void reportAuctionLoss(BaseAd baseAd, WaterfallBid waterfallBid, AdSession session) {
        BidNotice notice = new BidNotice(9, waterfallBid, session, baseAd.getSortPrice());
        fillPriceInfo(notice, waterfallBid);
        NoticeSender.send(baseAd, notice, true, 33);
    }

    /**
     * Sends a kind-2 notice on the base ad; realTime and eventId are passed through unchanged, and
     * nothing is sent when the bid has no base ad.
     */
    private static void reportEvent(WaterfallBid waterfallBid, AdSession session, boolean realTime, int eventId) {
        BaseAd baseAd = waterfallBid.getBaseAd();
        if (baseAd != null) {
            NoticeSender.send(baseAd, new BidNotice(2, waterfallBid, session), realTime, eventId);
        }
    }

    public static void clearCacheKey(String cacheKey) {
        CacheKeyManager.getInstance().clear(cacheKey);
    }

    /**
     * Picks the record whose bid sorts first under BidSorter, skipping null records, finished
     * records and records without a bid. The strict less-than keeps the earliest-iterated bid
     * among ties. An empty map returns null.
     */
    public static WaterfallBid pickBestEntry(Map<String, BidLoadRecord> recordMap) {
        WaterfallBid best = null;
        Iterator<Map.Entry<String, BidLoadRecord>> iterator = recordMap.entrySet().iterator();
        Map.Entry<String, BidLoadRecord> entry;
        while (iterator != null && iterator.hasNext()) {
            entry = iterator.next();
            BidLoadRecord record = entry.getValue();
            if (record != null && !record.finished && record.bid != null && (best == null || BidSorter.compare(record.bid, best) < 0)) {
                best = record.bid;
            }
        }
        return best;
    }

    public static void dispatchEvent(Context context, String cacheKey) {
        StatusDispatcher.getInstance(context).dispatch(cacheKey);
    }

    /**
     * Only bids from load source 1 pass; load types 1, 3 and 7 share one slot, load type 6 has its own.
     */
    public static boolean checkFlags(WaterfallBid waterfallBid, BidPoolStatus bidPoolStatus) {
        // Load types 1, 3 and 7 share the normal slot and type 6 has the special one. The first
        // bid of a group sets the flag on the shared BidPoolStatus and passes, and later bids of
        // that group return false. For example, a type-3 bid after a type-1 bid is rejected. Other
        // load types pass without touching either flag.
        boolean result = false;

        if (waterfallBid.getLoadSource() == 1) {
            result = true;
        }

        if (!result) {
            return result;
        }

        switch (waterfallBid.getLoadType()) {
            case 1:
            case 3:
            case 7:
                if (bidPoolStatus.normalLoaded) {
                    return false;
                }
                bidPoolStatus.normalLoaded = true;
                break;

            case 6:
                if (bidPoolStatus.specialLoaded) {
                    return false;
                }
                bidPoolStatus.specialLoaded = true;
                break;
            default:
                break;

        }
        return result;
    }

    /**
     * At most one holder is built. A received bid takes precedence, and the on-hand bid is wrapped
     * only when nothing was received, so the dispatcher never gets both.
     */
    public static void notifyStatusChange(Context context, String placementId, String cacheKey, WaterfallBid receiveWaterfallBid, WaterfallBid onHandWaterfallBid) {
        PoolConfig.BidHolder onHandHolder = null;
        PoolConfig.BidHolder receiveHolder = null;
        if (receiveWaterfallBid != null) {
            receiveHolder = new PoolConfig.BidHolder(receiveWaterfallBid, receiveWaterfallBid.getBaseAd());
        } else {
            if (onHandWaterfallBid != null) {
                onHandHolder = new PoolConfig.BidHolder(onHandWaterfallBid, onHandWaterfallBid.getBaseAd());
            }
        }

        StatusDispatcher.getInstance(context).notifyStatus(placementId, cacheKey, receiveHolder, onHandHolder);
    }

    /**
     * Only a bidding bid whose result ad's error message contains the marker "200000" produces the
     * kind-5 notice; an empty or null message sends nothing.
     */
    public static void reportNoFill(WaterfallBid waterfallBid, AdSession session) {
        if (waterfallBid == null || !waterfallBid.isBidding()) {
            return;
        }

        BaseAd baseAd = waterfallBid.getResultAd();

        if (baseAd != null) {
            String errorMsg = baseAd.getErrorMsg();
            if (!TextUtils.isEmpty(errorMsg) && errorMsg.contains("200000")) {
                NoticeSender.send(baseAd, new BidNotice(5, waterfallBid, session), true, 31);
            }
        }
    }


    /**
     * Ownership: config, extras and both trackers come from the params, and the lists below are
     * this pool's own synchronized copies.
     */
    PoolConfig config;
    PoolExtras extras;
    BidTracker secondTracker;
    BidTracker bestTracker;
    List<LoadingEntry> entries;
    /**
     * Selects the batching rule used by takeBids and takeBidsByMode; modes 1, 2 and 3 are handled,
     * and any other value takes nothing.
     */
    int mode = 1;
    /**
     * Updated through addCounts; normalCount is compared with capacity to limit how many primary
     * bids load at once.
     */
    volatile int totalCount = 0;
    volatile int normalCount = 0;

    volatile int specialCount = 0;

    /**
     * Number of mode-2 bids still outstanding; takeBidsByMode starts a new mode-2 batch only when
     * this is 0, and decrementPending lowers it as source-1 bids finish.
     */
    volatile int pendingCount = 0;
    long timeout;
    /**
     * Floor price used by buildPriceMap when the top bid's price is lower.
     */
    double threshold;
    public WaterfallPool(WaterfallPoolParams params) {
        // Wrapping each list with Collections.synchronizedList makes single calls atomic.
        // Iteration still needs an explicit lock on the list, which is why the loops below
        // synchronize on it. Lists from params are copied in, so later changes to the params'
        // lists do not reach the pool. Only params.secondaryBids is null-checked before copying.
        this.entries = Collections.synchronizedList(new ArrayList<LoadingEntry>(2));
        this.primaryBids = Collections.synchronizedList(new ArrayList<WaterfallBid>(5));
        primaryBids.addAll(params.primaryBids);
        this.sortedBids = Collections.synchronizedList(new ArrayList<WaterfallBid>(5));
        this.fallbackBids = Collections.synchronizedList(new ArrayList<WaterfallBid>(2));
        this.pendingFill = Collections.synchronizedList(new ArrayList<WaterfallBid>(2));
        pendingFill.addAll(params.pendingFill);
        this.backupBids = Collections.synchronizedList(new ArrayList<WaterfallBid>(2));
        backupBids.addAll(params.backupBids);
        threshold = params.threshold;
        fallbackBids.addAll(params.fallbackBids);
        this.secondaryBids = Collections.synchronizedList(new ArrayList<WaterfallBid>(2));
        this.callback = params.callback;
        this.bestTracker = params.bestTracker;
        this.secondTracker = params.secondTracker;
        this.limit = params.settings.getLimit();
        this.mode = params.settings.getMode();
        this.capacity = params.settings.getCapacity();
        this.timeout = params.settings.getTimeout();
        List<WaterfallBid> secondPlaceList = params.secondaryBids;
        if (secondPlaceList != null) {
            secondaryBids.addAll(secondPlaceList);
        }
        this.rankedBids = Collections.synchronizedList(new ArrayList<WaterfallBid>(3));
        this.config = params.config;
        this.extras = params.extras;
    }

    /**
     * One-based rank into rankedBids read by getRankedPrice and getRankedBid.
     */
    final int limit;
    /**
     * Maximum number of normal (non-place-2) bids taken or loading at once in modes 1 and 3.
     */
    int capacity;

    List<WaterfallBid> primaryBids;

    List<WaterfallBid> sortedBids;

    List<WaterfallBid> secondaryBids;

    PoolCallback callback;

    List<WaterfallBid> fallbackBids;
    /**
     * Kept in descending price order by addRanked; read by rank through getRankedPrice and
     * getRankedBid.
     */
    private List<WaterfallBid> rankedBids;
    /**
     * pendingFill and backupBids are returned together and emptied by drainFallbackBids.
     */
    List<WaterfallBid> pendingFill;

    List<WaterfallBid> backupBids;

    public final PoolCallback getCallback() {
        return callback;
    }

    public final BidTracker getBestTracker() {
        return bestTracker;
    }

    public final int getPrimaryCount() {
        return primaryBids.size();
    }

    private WaterfallBid peekPrimary() {
        return primaryBids.size() > 0 ? primaryBids.get(0) : null;
    }

    public final int getSortedCount() {
        return sortedBids.size();
    }

    public final int getSecondaryCount() {
        return secondaryBids.size();
    }


    /**
     * Place 2 goes to the secondary list and every other place to the primary list. The insertion
     * runs under both this pool's monitor and the target list's lock, so the sorted order
     * BidPrices.insertSorted keeps is not broken by a concurrent iteration.
     */
    public final synchronized void putBidIntoPool(WaterfallBid waterfallBid, int place) {
        List<WaterfallBid> waterfallBids = place != 2 ? primaryBids : secondaryBids;
        synchronized (waterfallBids) {
            BidPrices.insertSorted(waterfallBids, waterfallBid);
        }
    }

    /**
     * Removes and returns the head of the secondary list; an empty list throws
     * IndexOutOfBoundsException, so callers check getSecondaryCount first.
     */
    public final WaterfallBid pollSecondary() {
        return secondaryBids.remove(0);
    }

    private double getPriceAtRank() {
        return getRankedPrice(false);
    }

    private WaterfallBid getBidAtRank() {
        return getRankedBid(false);
    }


    /**
     * Loading entries and sorted bids are not considered here; isDrained checks all four lists.
     */
    public final boolean isEmpty() {
        return secondaryBids.size() == 0 && primaryBids.size() == 0;
    }

    private double getPriceAtRankStrict() {
        return getRankedPrice(true);
    }

    private WaterfallBid getBidAtRankStrict() {
        return getRankedBid(true);
    }

    public final void clearSecondary() {
        secondaryBids.clear();
    }

    public final int getEntryCount() {
        return entries.size();
    }

    public final List<LoadingEntry> getEntries() {
        return entries;
    }

    /**
     * Collects bidding entries that rank better than the ranked bid currently at their reported rank.
     */
    private void collectOutdated(List<WaterfallBid> collector, List<WaterfallBid> sourceList) {
        // Rank is one-based, so a bid of rank 2 is compared with rankedBids.get(1). Ranks of 0 or
        // below and ranks beyond the ranked list's size are skipped. A bid is collected when
        // BidSorter.compare returns a positive value against that ranked bid. The caller holds the
        // source list's lock, and rankedBids.get is itself synchronized.
        int sourceCount = sourceList.size();
        int rankedCount = rankedBids.size();
        for (int index = 0; index < sourceCount; index++) {
            WaterfallBid item = sourceList.get(index);
            if (item.isBidding()) {
                int rank = item.getRank();
                if (rank > 0 && rank <= rankedCount) {
                    if (BidSorter.compare(item, rankedBids.get(rank - 1)) > 0) {
                        collector.add(item);
                    }
                }
            }
        }
    }

    private double getMaxPrice() {
        WaterfallBid primaryTop = peekPrimary();
        WaterfallBid entryBid = peekEntryBid();
        return Math.max(BidPrices.getPrice(primaryTop), BidPrices.getPrice(entryBid));
    }


    /**
     * When both lists are non-null, true only if both are empty.
     */
    public final boolean hasNoBids() {
        if (pendingFill == null && backupBids == null) {
            return true;
        }
        return pendingFill.size() == 0 && backupBids.size() == 0;
    }

    /**
     * pendingFill bids come before backupBids in the returned list, and both source lists are
     * emptied, so a second call returns an empty list.
     */
    public final List<WaterfallBid> drainFallbackBids() {
        List<WaterfallBid> merged = new ArrayList<WaterfallBid>(3);
        merged.addAll(pendingFill);
        merged.addAll(backupBids);
        pendingFill.clear();
        backupBids.clear();
        return merged;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    public final int getNormalCount() {
        return this.normalCount;
    }

    public final int getSpecialCount() {
        return this.specialCount;
    }

    public final PoolConfig getConfig() {
        return this.config;
    }

    public final PoolExtras getExtras() {
        return this.extras;
    }

    public final BidTracker getSecondTracker() {
        return this.secondTracker;
    }

    private boolean isQualified(WaterfallBid bid) {
        return isAboveThreshold(bid, true);
    }

    private List<WaterfallBid> getPrimaryBids() {
        return this.primaryBids;
    }

    private List<WaterfallBid> getSortedBids() {
        return this.sortedBids;
    }

    private List<WaterfallBid> getSecondaryBids() {
        return this.secondaryBids;
    }


    /**
     * Modes 1 and 3 take the first min(capacity, size) primary bids with no price check, for
     * example 2 bids when capacity is 2 and 5 are queued. Mode 2 delegates to takeBidsByMode(1).
     * Any other mode returns null. The taken bids are then removed from the primary list.
     */
    public final List<WaterfallBid> takeBids() {
        List<WaterfallBid> result = null;
        int currentMode = this.mode;
        if (currentMode == 1 || currentMode == 3) {
            ArrayList<WaterfallBid> copy = new ArrayList<WaterfallBid>();
            result = copy;
            int maxCount = Math.min(this.capacity, primaryBids.size());
            for (int index = 0; index < maxCount; index++) {
                copy.add(primaryBids.get(index));
            }
        } else if (currentMode == 2) {
            result = takeBidsByMode(1);

        }

        if (result != null && result.size() > 0) {
            primaryBids.removeAll(result);
        }

        return result;
    }

    /**
     * Place 2 adds to specialCount and every other place adds to normalCount; totalCount always
     * receives the count. A negative count lowers them.
     */
    public final void addCounts(int count, int place) {
        this.totalCount = totalCount + count;
        if (place != 2) {
            this.normalCount = normalCount + count;
        } else {
            this.specialCount = specialCount + count;
        }
    }


    /**
     * Outdated bids are gathered under each list's lock and then reported after both locks are
     * released, as non-real-time event-21 notices sharing the given session.
     */
    public final void releaseAll(AdSession session) {
        ArrayList<WaterfallBid> outdated = new ArrayList<WaterfallBid>(5);
        synchronized (this.rankedBids) {
            collectOutdated(outdated, this.rankedBids);
        }
        synchronized (this.sortedBids) {
            collectOutdated(outdated, this.sortedBids);
        }
        for (WaterfallBid bid : outdated) {
            reportEvent(bid, session, false, 21);
        }
    }

    /**
     * Every bidding bid in the primary list and in the loading entries goes to reportSecondPlace,
     * which sends only for place 2. All three lists are then cleared, so the pool holds no pending
     * work afterwards. Sorted, ranked and fallback bids are left untouched.
     */
    public final void releaseAllTo(AdSession session) {
        synchronized (this.primaryBids) {
            for (WaterfallBid item : primaryBids) {
                if (item != null && item.isBidding()) {
                    reportSecondPlace(item, session);
                }
            }
            primaryBids.clear();
        }
        synchronized (this.entries) {
            for (LoadingEntry entry : entries) {
                if (entry != null) {
                    WaterfallBid entryBid = entry.bid;
                    if (entryBid != null && entryBid.isBidding()) {
                        reportSecondPlace(entry.bid, session);
                    }
                }
            }
            entries.clear();
        }
        synchronized (this.secondaryBids) {
            secondaryBids.clear();
        }
    }


    public final void addFallbackBids(List<WaterfallBid> bids) {
        fallbackBids.addAll(bids);
    }

    /**
     * Compares the primary head with the first loading entry; when BidSorter ranks them equal, the
     * loading entry's bid is returned.
     */
    public final WaterfallBid peekBest() {
        WaterfallBid primaryTop = peekPrimary();
        WaterfallBid entryTop = peekEntryBid();
        return BidSorter.compare(primaryTop, entryTop) < 0 ? primaryTop : entryTop;
    }

    /**
     * Counts only normal-place bids, so place-2 bids never use up capacity.
     */
    public final boolean hasCapacity() {
        return this.normalCount < this.capacity;
    }

    /**
     * Only in mode 2 and only for source type 1 is the counter lowered; this mirrors the batch
     * size set by takeBidsByMode.
     */
    public final void decrementPending(int sourceType) {
        if (mode == 2) {
            if (sourceType == 1) {
                pendingCount--;
            }
        }
    }

    /**
     * Returns the tracker's best bid only when fallback is allowed, the bid is bidding and its
     * show state is not 1. It also requires that no sorted bid and no loading entry sorts ahead of
     * it under BidSorter. Otherwise null is returned, meaning a better candidate may still come.
     */
    public final WaterfallBid pickTopBid(boolean allowFallback) {
        if (!allowFallback) {
            return null;
        }
        WaterfallBid best = bestTracker.getBest();
        if (best == null) {
            return null;
        }
        if (!best.isBidding()) {
            return null;
        }
        if (best.getShowState() == 1) {
            return null;
        }

        synchronized (this.sortedBids) {
            for (WaterfallBid item : sortedBids) {
                if (BidSorter.compare(item, best) < 0) {
                    return null;
                }
            }
        }

        synchronized (this.entries) {
            for (LoadingEntry entry : entries) {
                WaterfallBid entryBid = entry.bid;
                if (BidSorter.compare(entryBid, best) < 0) {
                    return null;
                }
            }
        }

        return best;
    }

    /**
     * Attaches the best tracker to the bid's base ad; notifyBidFailed does the same with the
     * result ad instead.
     */
    public final void notifyBidWon(WaterfallBid waterfallBid) {
        if (waterfallBid != null && waterfallBid.isBidding()) {
            BaseAd baseAd = waterfallBid.getBaseAd();
            if (baseAd != null) {
                baseAd.attachTracker(bestTracker);
            }
        }
    }

    public final void notifyCallback(WaterfallBid waterfallBid) {
        if (callback != null) {
            callback.onBidUpdated(waterfallBid);
        }
    }

    /**
     * True when the bid beats both the strict ranked price and the first higher-priced sorted bid.
     */
    public final boolean isAboveThreshold(WaterfallBid waterfallBid, boolean inSortedPool) {
        // A forced bid passes at once. Otherwise the bid must be strictly above both the strict
        // ranked price and the price of the first sorted bid that costs more than it. When
        // inSortedPool is set, that sorted bid must also be bidding. Example: ranked price 3.0 and
        // sorted prices [6.0, 4.0] give a bar of 6.0, so a 5.0 bid fails and a 7.0 bid has no
        // higher sorted bid, giving a bar of 3.0, so it passes.
        if (waterfallBid.isForced()) {
            return true;
        }

        double bidPrice = BidPrices.getPrice(waterfallBid);
        double rankPrice = getPriceAtRankStrict();
        double maxSortedPrice = 0;
        synchronized (this.sortedBids) {
            Iterator<WaterfallBid> iterator = sortedBids.iterator();
            while (iterator.hasNext()) {
                WaterfallBid item = iterator.next();
                double itemPrice = BidPrices.getPrice(item);
                boolean higher;
                if (inSortedPool) {
                    higher = item.isBidding() && itemPrice > BidPrices.getPrice(waterfallBid);
                } else {
                    higher = itemPrice > BidPrices.getPrice(waterfallBid);
                }
                if (higher) {
                    maxSortedPrice = itemPrice;
                    break;
                }
            }
        }
        return bidPrice > Math.max(rankPrice, maxSortedPrice);
    }

    public final void notifyBidFailed(WaterfallBid waterfallBid) {
        if (waterfallBid != null && waterfallBid.isBidding()) {
            BaseAd baseAd = waterfallBid.getResultAd();
            if (baseAd != null) {
                baseAd.attachTracker(this.bestTracker);
            }
        }
    }

    /**
     * Walks the entries while each one sorts ahead of the new bid and inserts at the first that
     * does not. The list stays in BidSorter order, and a tie goes in front of the equal entries.
     * The whole walk holds the list's lock so the position stays valid until the insert.
     */
    public final void insertEntry(WaterfallBid waterfallBid, int place) {
        synchronized (entries) {
            Iterator<LoadingEntry> iterator = entries.iterator();
            int position = 0;
            while (iterator.hasNext() && BidSorter.compare(iterator.next().bid, waterfallBid) < 0) {
                position++;
            }
            entries.add(position, new LoadingEntry(waterfallBid, place));
        }
    }

    public final void addSortedBid(WaterfallBid waterfallBid) {
        sortedBids.add(waterfallBid);
    }

    /**
     * A new bid replaces the best when there is none, when it sorts ahead, or when it ties and has
     * a lower load order; the displaced best then becomes the second. Otherwise it replaces the
     * second under the same rules. Example: best A, second B, and a new bid ranked between them
     * makes it the second while A stays best. When no best existed, the second is not touched.
     */
    public final boolean tryAddBest(WaterfallBid waterfallBid) {
        if (bestTracker == null || waterfallBid == null) {
            return false;
        }
        WaterfallBid existBid = this.bestTracker.getBest();
        boolean added = existBid == null
            || BidSorter.compare(waterfallBid, existBid) < 0
            || BidSorter.compare(waterfallBid, existBid) == 0 && waterfallBid.getLoadOrder() < existBid.getLoadOrder();
        if (added) {
            bestTracker.setBest(waterfallBid);
        }
        if (existBid != null) {
            if (added) {
                bestTracker.setSecond(existBid);
            } else {
                WaterfallBid fallback = bestTracker.getSecond();
                if (fallback == null || BidSorter.compare(waterfallBid, fallback) < 0
                    || BidSorter.compare(waterfallBid, fallback) == 0 && waterfallBid.getLoadOrder() < fallback.getLoadOrder()) {
                    bestTracker.setSecond(waterfallBid);
                }
            }
        }
        return added;
    }

    public final void removeFallbackBid(WaterfallBid waterfallBid) {
        fallbackBids.remove(waterfallBid);
    }

    /**
     * Finds the sorted bid that sorts first, then keeps the better of it and peekBest, taking
     * peekBest's bid on a tie. Returns true when compareBid sorts ahead of or equal to that
     * candidate. With considerSorted false it returns false without looking at any list.
     */
    public final boolean isBelowMaxSorted(boolean considerSorted, WaterfallBid compareBid) {
        if (!considerSorted) {
            return false;
        }

        WaterfallBid highestSorted = null;
        synchronized (this.sortedBids) {
            for (WaterfallBid item : sortedBids) {
                if (BidSorter.compare(item, highestSorted) < 0) {
                    highestSorted = item;
                }
            }
        }

        WaterfallBid rankedTop = peekBest();
        WaterfallBid maxCandidate = BidSorter.compare(highestSorted, rankedTop) >= 0
            ? rankedTop : highestSorted;

        return BidSorter.compare(compareBid, maxCandidate) <= 0;
    }

    /**
     * Reads the price at position limit - 1 of the descending ranked list, or the last entry when
     * the list is shorter. In strict mode a list shorter than limit gives 0. Example: limit 3 and
     * prices [9, 7, 5, 2] give 5; with only [9, 7], strict gives 0 and non-strict gives 7. An
     * empty list always gives 0.
     */
    private double getRankedPrice(boolean strict) {
        double price;
        synchronized (this.rankedBids) {
            int total = this.rankedBids.size();
            if (total == 0) {
                return 0;
            }

            int index = limit - 1;
            int rankPos = total - 1;
            if (strict && rankPos < index) {
                price = 0;
            } else {
                price = BidPrices.getPrice(this.rankedBids.get(Math.min(index, rankPos)));
            }

        }
        return price;
    }

    /**
     * Same position rule as getRankedPrice but returns the bid itself, and null where that method
     * returns 0.
     */
    public final WaterfallBid getRankedBid(boolean strict) {
        WaterfallBid result;
        synchronized (this.rankedBids) {
            int total = this.rankedBids.size();
            if (total == 0) {
                return null;
            }

            int index = limit - 1;
            int rankPos = total - 1;
            if (strict && rankPos < index) {
                return null;
            }

            result = this.rankedBids.get(Math.min(index, rankPos));
        }
        return result;
    }

    /**
     * The first entry is the best-sorted loading bid because insertEntry keeps entries in
     * BidSorter order.
     */
    private WaterfallBid peekEntryBid() {
        synchronized (entries) {
            if (entries.size() > 0) {
                LoadingEntry entry = entries.get(0);
                if (entry != null) {
                    return entry.bid;
                }
            }
        }

        return null;
    }

    /**
     * Source type 2 takes only the secondary head. Otherwise the primary list is used together
     * with the strict ranked bid. Mode 3 acts only while no normal bid is counted, taking up to
     * capacity head bids while each sorts ahead of the ranked bid. Mode 1 does the same with
     * capacity minus normalCount slots, so capacity 4 with 1 counted takes at most 3. Mode 2 acts
     * only when nothing is pending and the head sorts ahead of the ranked bid. Any bids taken are
     * removed from their source list.
     */
    public final List<WaterfallBid> takeBidsByMode(int sourceType) {
        List<WaterfallBid> selectedBids;
        List<WaterfallBid> sourceBids = sourceType != 2 ? primaryBids : secondaryBids;
        selectedBids = new ArrayList<WaterfallBid>();

        if (sourceBids == null || sourceBids.size() == 0) {
            return selectedBids;
        }

        WaterfallBid firstBid = sourceBids.get(0);

        if (sourceType == 2) {
            selectedBids.add(firstBid);
        } else {
            WaterfallBid rankedBid = getBidAtRankStrict();
            boolean belowRank = BidSorter.compare(firstBid, rankedBid) < 0;
            int currentMode = mode;
            if (currentMode == 3) {
                if (normalCount == 0) {
                    int capped = Math.min(capacity, sourceBids.size());
                    if (capped > 0) {
                        for (int position = 0; position < capped; position++) {
                            WaterfallBid candidate = sourceBids.get(position);
                            if (BidSorter.compare(candidate, rankedBid) < 0) {
                                selectedBids.add(candidate);
                            } else {
                                break;
                            }
                        }
                    }
                }
            } else if (currentMode == 1) {
                int available = capacity - normalCount;
                int remaining = sourceBids.size();
                int batch = Math.min(available, remaining);
                if (batch > 0) {
                    for (int position = 0; position < batch; position++) {
                        WaterfallBid candidate = sourceBids.get(position);
                        if (BidSorter.compare(candidate, rankedBid) < 0) {
                            selectedBids.add(candidate);
                        } else {
                            break;
                        }
                    }
                }
            } else if (currentMode == 2 && pendingCount == 0 && belowRank) {
                // take every bid sharing the top price and wait for all of them
                double topPrice = BidPrices.getPrice(firstBid);
                int count = sourceBids.size();
                for (int position = 0; position < count; position++) {
                    WaterfallBid candidate = sourceBids.get(position);
                    if (BidPrices.getPrice(candidate) == topPrice) {
                        selectedBids.add(candidate);
                    }
                }
                pendingCount = selectedBids.size();
            }
        }

        if (selectedBids.size() > 0) {
            sourceBids.removeAll(selectedBids);
        }

        return selectedBids;
    }

    /**
     * Unlike isEmpty, this also requires no loading entries and no sorted bids; ranked and
     * fallback bids are not checked.
     */
    public final boolean isDrained() {
        return primaryBids.size() == 0 && secondaryBids.size() == 0
            && entries.size() == 0 && sortedBids.size() == 0;
    }

    /**
     * Each sorted bid that sorts ahead of the given bid becomes a requesting info built on its own
     * copy of the session. Those infos are ordered by descending eCPM. Every fallback bid becomes
     * a fallback info on a session copy marked as fallback. Returns null when neither group
     * produced an info; otherwise either list inside the result may be null.
     */
    public final ATRequestingInfo buildRequestInfo(WaterfallBid waterfallBid, AdSession session) {
        List<RequestingAdInfo> sortedInfos = null;
        synchronized (this.sortedBids) {
            for (WaterfallBid item : sortedBids) {
                if (BidSorter.compare(item, waterfallBid) < 0) {
                    AdSession childSession = session.copy();

                    SessionHelper.bindBid(childSession, item, 0, false);
                    RequestingAdInfo requestInfo = RequestingAdInfo.create(childSession, null, 2);
                    if (requestInfo != null) {
                        if (sortedInfos == null) {
                            sortedInfos = Collections.synchronizedList(new ArrayList<RequestingAdInfo>());
                        }
                        sortedInfos.add(requestInfo);
                    }
                }
            }
        }
        if (sortedInfos != null && sortedInfos.size() > 0) {
            // highest eCPM first
            Collections.sort(sortedInfos, new Comparator<RequestingAdInfo>() {
                @Override
                public final int compare(RequestingAdInfo first, RequestingAdInfo second) {
                    if (first.getEcpm() > second.getEcpm()) {
                        return -1;
                    } else if (first.getEcpm() < second.getEcpm()) {
                        return 1;
                    }
                    return 0;
                }
            });
        }

        List<RequestingAdInfo> fallbackInfos = null;
        if (fallbackBids.size() > 0) {
            synchronized (this.fallbackBids) {
                for (WaterfallBid bid : fallbackBids) {
                    AdSession childSession = session.copy();
                    SessionHelper.bindBid(childSession, bid, 0, false);
                    SessionHelper.markFallback(childSession);
                    RequestingAdInfo fallbackInfo = RequestingAdInfo.createFallback(childSession, null);
                    if (fallbackInfo != null) {
                        if (fallbackInfos == null) {
                            fallbackInfos = Collections.synchronizedList(new ArrayList<RequestingAdInfo>());
                        }
                        fallbackInfos.add(fallbackInfo);
                    }
                }
            }
        }

        if (sortedInfos != null || fallbackInfos != null) {
            return new RequestingInfo(sortedInfos, fallbackInfos);
        }
        return null;
    }

    public final void addSortedBids(List<WaterfallBid> items) {
        sortedBids.addAll(items);
    }

    public final void removeSortedBid(WaterfallBid waterfallBid) {
        sortedBids.remove(waterfallBid);
    }

    /**
     * Inserts the bid into the ranked list, keeping it ordered by descending price.
     */
    public final void addRanked(WaterfallBid waterfallBid) {
        // A new bid goes in front of the first bid with a strictly lower price, so equal prices
        // keep arrival order. Example: [9, 5] plus 7 gives [9, 7, 5], and plus 5 gives [9, 5, 5].
        // A bid priced at or below every entry is appended.
        double bidPrice;
        synchronized (rankedBids) {
            if (rankedBids.size() == 0) {
                rankedBids.add(waterfallBid);
            } else {
                bidPrice = BidPrices.getPrice(waterfallBid);
                for (int i = 0; i < rankedBids.size(); i++) {
                    if (bidPrice > BidPrices.getPrice(rankedBids.get(i))) {
                        rankedBids.add(i, waterfallBid);
                        break;
                    } else if (i == rankedBids.size() - 1) {
                        rankedBids.add(waterfallBid);
                        break;
                    }
                }
            }
        }
    }

    /**
     * A null list throws NullPointerException at the size call.
     */
    public static String joinBidIds(List<WaterfallBid> waterfallBidList) {
        String ids = "";
        for (int i = 0; i < waterfallBidList.size(); i++) {
            if (i > 0) {
                ids = androidx.activity.a_2.i(ids, ",");
            }
            ids = androidx.activity.a_2.i(ids, "" + waterfallBidList.get(i).getId());
        }
        return ids;
    }

    /**
     * The floor is the larger of threshold and the top bid's price, and any bid whose getBidPrice
     * does not exceed it is raised to it. Example: threshold 1.0 and top price 2.5 map a 2.0 bid
     * to 2.5 and keep a 3.0 bid at 3.0. Bids sharing a key overwrite earlier entries, and a null
     * list gives an empty map.
     */
    public final Map<String, Double> buildPriceMap(List<WaterfallBid> bids, WaterfallBid topBid) {
        Map<String, Double> priceMap = new HashMap<String, Double>();
        double qualifyPrice = threshold;
        double topPrice = BidPrices.getPrice(topBid);
        if (topPrice > qualifyPrice) {
            qualifyPrice = topPrice;
        }
        if (bids != null) {
            double bidPrice;
            for (WaterfallBid bid : bids) {
                bidPrice = bid.getBidPrice();
                String entryKey = bid.getKey();
                if (!(bidPrice > qualifyPrice)) {
                    bidPrice = qualifyPrice;
                }
                priceMap.put(entryKey, bidPrice);
            }
        }
        return priceMap;
    }

    /**
     * Returns -1 when no secondary bids are left, 0 when only secondary bids remain and an immediate start is requested, otherwise the given time.
     */
    public final long resolveWaitTime(boolean immediateWhenPrimaryEmpty, long waitTime) {
        // Example: with one secondary bid, no primary bids and the flag set, 0 is returned; with a
        // primary bid still queued, the given waitTime is returned.
        if (secondaryBids.size() > 0) {
            if (primaryBids.size() == 0 && immediateWhenPrimaryEmpty) {
                waitTime = 0L;
            }
        } else {
            waitTime = -1L;
        }
        return waitTime;
    }
}
