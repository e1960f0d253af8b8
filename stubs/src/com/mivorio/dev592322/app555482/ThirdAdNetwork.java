// Stand-in for the Third ad network, which is not rebuilt: it never shows.
package com.mivorio.dev592322.app555482;

public final class ThirdAdNetwork extends AdNetworkStandIn {
}
