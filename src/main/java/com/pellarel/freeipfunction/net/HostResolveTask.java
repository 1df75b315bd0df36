/*
 * Resolves the host to its numeric address and saves it under the "p2pIp" preference; if the
 * lookup fails, the host string itself is saved.
 */
package com.pellarel.freeipfunction.net;

import com.pellarel.freeipfunction.context.Constant;

import java.net.InetAddress;
import java.net.UnknownHostException;

final class HostResolveTask implements Runnable {
	private final String host;

	HostResolveTask(String host) {
		this.host = host;
	}

	public final void run() {
		String IP = host;
		try {
			IP = InetAddress.getByName(host).getHostAddress();
		} catch (UnknownHostException e1) {
			e1.printStackTrace();
		}
		Constant.application.savePreference("p2pIp", IP);
	}

}
