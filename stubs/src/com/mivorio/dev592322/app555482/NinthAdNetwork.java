// Stand-in for the Ninth ad network, which is not rebuilt: it never shows.
package com.mivorio.dev592322.app555482;

public final class NinthAdNetwork extends AdNetworkStandIn {
}
