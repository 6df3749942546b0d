/*
 * Callback that receives each new state of type StateT through onStateUpdate.
 */
package splitinstall.state;

public interface StateListener<StateT> {
    void onStateUpdate(StateT state);
}
