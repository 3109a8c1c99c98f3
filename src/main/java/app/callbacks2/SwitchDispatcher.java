/*
 * Uses its int kind to pick which static factory or callback runs behind five interfaces.
 * a(Bundle) maps each listed kind to a different o2_2 builder, and the five-int a chooses between
 * two checks. accept calls one of three a7.a_2 methods, and apply maps a tl through ge or pe.
 * Unlisted kinds fall to each switch's default call.
 */
package app.callbacks2;

import android.os.Bundle;

import com.applovin.impl.a7;
import com.applovin.impl.b9_2;
import com.applovin.impl.ge;
import com.applovin.impl.gh;
import com.applovin.impl.hc_2;
import com.applovin.impl.ki;
import com.applovin.impl.l1_2;
import com.applovin.impl.m6;
import com.applovin.impl.na;
import com.applovin.impl.nh;
import com.applovin.impl.o2_2;
import com.applovin.impl.of;
import com.applovin.impl.oo;
import com.applovin.impl.pe;
import com.applovin.impl.ph;
import com.applovin.impl.po;
import com.applovin.impl.qh;
import com.applovin.impl.r3_2;
import com.applovin.impl.r4_2;
import com.applovin.impl.r6_2;
import com.applovin.impl.td;
import com.applovin.impl.tl;
import com.applovin.impl.uo;
import com.applovin.impl.vd;
import com.applovin.impl.xa_2;

public final class SwitchDispatcher implements state.StateListener, o2_2.a_2, xa_2.a_2, hc_2.b_2, r4_2 {

	public final int kind;

	public SwitchDispatcher(int kind) {
		this.kind = kind;
	}

	/**
	 * Kinds not listed here, including 9, 11, 16 and 25 upward, build through vd.b. Kind 8 is the
	 * only case that calls a constructor instead of a static factory.
	 */
	@Override
	public o2_2 a(Bundle bundle) {
		switch (kind) {
			case 2:
				return gh.d(bundle);
			case 3:
				return ki.c(bundle);
			case 4:
				return l1_2.b(bundle);
			case 5:
				return m6.d_2.d(bundle);
			case 6:
				return m6.f_2.b(bundle);
			case 7:
				return na.d(bundle);
			case 8:
				return new nh(bundle);
			case 10:
				return oo.b(bundle);
			case 12:
				return ph.b(bundle);
			case 13:
				return po.b(bundle);
			case 14:
				return qh.b_2.b(bundle);
			case 15:
				return qh.f_2.b(bundle);
			case 17:
				return r3_2.b(bundle);
			case 18:
				return r6_2.b(bundle);
			case 19:
				return td.b(bundle);
			case 20:
				return td.d_2.b(bundle);
			case 21:
				return td.f_2.b(bundle);
			case 22:
				return com.applovin.impl.u_2.b(bundle);
			case 23:
				return com.applovin.impl.u_2.a_2.b(bundle);
			case 24:
				return uo.c(bundle);
			default:
				return vd.b(bundle);
		}
	}

	/**
	 * Kind 9 uses of.f, and all other kinds use xa_2.c, with the five ints passed through
	 * unchanged.
	 */
	@Override
	public boolean a(int first, int second, int third, int fourth, int fifth) {
		switch (kind) {
			case 9:
				return of.f(first, second, third, fourth, fifth);
			default:
				return xa_2.c(first, second, third, fourth, fifth);
		}
	}

	/**
	 * Ignores kind: casts value to s0_2 and passes it with the event args to r0_2.X.
	 */
	@Override
	public void a(Object value, b9_2 eventArgs) {
		com.applovin.impl.r0_2.X((com.applovin.impl.s0_2) value, eventArgs);
	}

	/**
	 * value must be an a7.a_2. Kind 26 calls b, kind 27 calls a, and any other kind calls c.
	 */
	@Override
	public void accept(Object value) {
		a7.a_2 listener = (a7.a_2) value;
		switch (kind) {
			case 26:
				listener.b();
				break;
			case 27:
				listener.a();
				break;
			default:
				listener.c();
				break;
		}
	}

	/**
	 * Kinds 0 and 1 go to ge.u and ge.y, and every other kind goes to pe.i, each after a cast to
	 * tl.
	 */
	@Override
	public Object apply(Object value) {
		switch (kind) {
			case 0:
				return ge.u((tl) value);
			case 1:
				return ge.y((tl) value);
			default:
				return pe.i((tl) value);
		}
	}
}
