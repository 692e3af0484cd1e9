/*
 * Holds gatekeepers in a two-level concurrent map keyed by strings at both levels.
 */
package app.gatekeeper;

import java.util.concurrent.ConcurrentHashMap;

public final class GateKeeperStore {
    public final ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> entries = new ConcurrentHashMap<>();
}
