// Stand-in for AndEngine's UpdateHandlerList: runs its handlers over a copy, since a handler may
// unregister itself or others; one already removed in this frame is skipped.
package org.andengine.engine.handler;

import java.util.ArrayList;

public class UpdateHandlerList extends ArrayList<IUpdateHandler> implements IUpdateHandler {
	private static final long serialVersionUID = 1L;

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		for(final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this)) {
			if(this.contains(updateHandler)) {
				updateHandler.onUpdate(pSecondsElapsed);
			}
		}
	}

	@Override
	public void reset() {
	}
}
