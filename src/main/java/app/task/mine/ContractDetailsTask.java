package app.task.mine;

import com.pritevio.union.ui.mine.ContractDetailsActivity;

import l.a.b.c_2;
import l.a.c.b.a;

/**
 * Closure that runs the advised method with its captured state.
 */
public class ContractDetailsTask extends a {
    public ContractDetailsTask(Object[] state) {
        super(state);
    }

    /**
     * args is ignored. state must hold the activity at index 0 and c_2 at index 1.
     */
    @Override
    public Object run(Object[] args) {
        ContractDetailsActivity.aroundBody((ContractDetailsActivity)this.state[0], (c_2)this.state[1]);
        return null;
    }
}
