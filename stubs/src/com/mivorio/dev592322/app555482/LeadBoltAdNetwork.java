// Stand-in for the LeadBolt ad network, which is not rebuilt: it never shows.
package com.mivorio.dev592322.app555482;

public final class LeadBoltAdNetwork extends AdNetworkStandIn {
}
