/*
 * Transition state holding one gesture event, built with 11 passed to the parent; equality and
 * hash depend on that event alone.
 */
package unnamed;

public final class InProgress extends TransitionState {
	public final GestureEvent event;

	public InProgress(GestureEvent event){
		super(11);
		this.event = event;
	}

	@Override
	public boolean equals(Object o){
		if(this == o){
			return true;
		}

		if(!(o != null && InProgress.class == o.getClass())){
			return false;
		}

		InProgress in = (InProgress)o;
		return KotlinIntrinsics.areEqual(event, in.event);
	}

	@Override
	public int hashCode(){
		// Dereferences the event, so a null event makes hashCode throw NullPointerException.
		return event.hashCode() - 31;
	}

	@Override
	public String toString(){
		return "InProgress(latestEvent=" + event + ", direction=-1)";
	}
}
