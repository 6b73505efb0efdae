// Stand-in for AnyThink's pool builder (SDK internal, app-renamed): the bid lists and settings a pool starts from.
package com.anythink.core.common.waterfall;

import com.anythink.core.common.entity.BidTracker;
import com.anythink.core.common.entity.PoolConfig;
import com.anythink.core.common.entity.PoolExtras;
import com.anythink.core.common.entity.WaterfallBid;

import java.util.ArrayList;
import java.util.List;

public class WaterfallPoolParams {
    public List<WaterfallBid> primaryBids = new ArrayList<>();
    public List<WaterfallBid> pendingFill = new ArrayList<>();
    public List<WaterfallBid> backupBids = new ArrayList<>();
    public List<WaterfallBid> fallbackBids = new ArrayList<>();
    public List<WaterfallBid> secondaryBids = new ArrayList<>();
    public double threshold;
    public PoolCallback callback;
    public BidTracker bestTracker = new BidTracker();
    public BidTracker secondTracker = new BidTracker();
    public PoolConfig config = new PoolConfig();
    public PoolExtras extras = new PoolExtras();
    public Settings settings = new Settings(1, 1, 2, 5000L);

    public static class Settings {
        private final int limit;
        private final int mode;
        private final int capacity;
        private final long timeout;

        public Settings(int limit, int mode, int capacity, long timeout) {
            this.limit = limit;
            this.mode = mode;
            this.capacity = capacity;
            this.timeout = timeout;
        }

        public int getLimit() { return limit; }
        public int getMode() { return mode; }
        public int getCapacity() { return capacity; }
        public long getTimeout() { return timeout; }
    }
}
