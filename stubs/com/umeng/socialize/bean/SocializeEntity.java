// Stand-in for the Umeng social SDK's SocializeEntity: the share subject of one service,
// named by the descriptor the service was created with. Handed to post listeners.
package com.umeng.socialize.bean;

public class SocializeEntity {

	private final String descriptor;

	public SocializeEntity(String descriptor) {
		this.descriptor = descriptor;
	}

	public String getDescriptor() {
		return descriptor;
	}
}
