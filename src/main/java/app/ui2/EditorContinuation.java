package app.ui2;

import com.example.obbevo.PlanoEditorActivity;

import java.util.ArrayList;

public final class EditorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PlanoEditorActivity editor;
    public ArrayList items;
    public Object result;
    public int label;
    public final PlanoEditorActivity activity;

    public EditorContinuation(PlanoEditorActivity planoEditorActivity, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.activity = planoEditorActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so classifyUnknownMaterials continues from
        // the saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.activity.classifyUnknownMaterials(this);
    }
}
