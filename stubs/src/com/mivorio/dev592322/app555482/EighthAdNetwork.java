// Stand-in for the Eighth ad network, which is not rebuilt: it never shows.
package com.mivorio.dev592322.app555482;

public final class EighthAdNetwork extends AdNetworkStandIn {
}
