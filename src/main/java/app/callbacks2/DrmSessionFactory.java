/*
 * Builds a z7_2 for a given UUID by delegating to m9_2.d.
 */
package app.callbacks2;

import com.applovin.impl.m9_2;
import com.applovin.impl.z7_2;

import java.util.UUID;

public final class DrmSessionFactory implements z7_2.c_2 {

	@Override
	public final z7_2 a(UUID uuid) {
		return m9_2.d(uuid);
	}
}
