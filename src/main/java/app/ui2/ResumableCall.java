package app.ui2;

public final class ResumableCall extends vb.c_2 {
    public ObbevoHelpers target;
    public String key;
    public int index;
    public int count;
    public Object result;
    public int label;
    public final ObbevoHelpers service;

    public ResumableCall(ObbevoHelpers obbevoHelpers, vb.c_2 continuation) {
        super(continuation);
        this.service = obbevoHelpers;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the label's high bit. It then re-enters getMacAddress
        // with this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.service.getMacAddress(null, this);
    }
}
