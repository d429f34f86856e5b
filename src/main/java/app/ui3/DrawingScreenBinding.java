/*
 * Collects the views of a drawing screen into one object so callers reach them through fields
 * instead of repeated lookups. Either of two 59-argument constructors fills the position-named
 * final fields. The first takes broad container types. The second takes the concrete widget types
 * and then runs nameEditorViews, which casts those same objects into role-named, mutable fields.
 * The static bindDwgViewer reuses the first constructor with nulls and then sets a handful of role
 * fields for a different layout. A role field and its source field point at one view object, so a
 * change made through either name shows through the other.
 */
package app.ui3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.obbevo.PlanoCanvasView;
import com.example.obbevo.PulsoCargandoView;
import com.google.android.material.materialswitch.MaterialSwitch;

// The fields are shared by two layouts; each constructor fills them with the views of one of them.
public final class DrawingScreenBinding {
  /**
   * Root frame of the layout. In the editor binding, nameEditorViews also exposes it as
   * canvasContainer, progressOverlay and loadingOverlay. In bindDwgViewer it is the only final
   * field that is not null.
   */
  public final FrameLayout contentFrame;

  public final LinearLayout mainLayout;

  public final LinearLayout section1;

  public final LinearLayout section2;

  public final LinearLayout section3;

  public final LinearLayout section4;

  public final LinearLayout section5;

  public final LinearLayout section6;

  public final LinearLayout section7;

  public final LinearLayout section8;

  public final LinearLayout section9;

  public final LinearLayout section10;

  public final LinearLayout section11;

  public final LinearLayout section12;

  public final LinearLayout section13;

  public final ImageButton iconButton1;

  public final LinearLayout section14;

  public final LinearLayout section15;

  public final LinearLayout section16;

  public final ImageButton iconButton2;

  public final ImageButton iconButton3;

  public final ImageButton iconButton4;

  public final ImageButton iconButton5;

  public final LinearLayout section17;

  public final LinearLayout section18;

  public final LinearLayout section19;

  public final LinearLayout section20;

  public final LinearLayout section21;

  public final LinearLayout section22;

  public final LinearLayout section23;

  public final ImageButton iconButton6;

  public final LinearLayout section24;

  public final LinearLayout section25;

  /**
   * Declared as View because the first constructor passes a LinearLayout here and the second a
   * TextView; the TextView casts on the captions in nameEditorViews rely on the second case.
   */
  public final View caption1;

  public final View caption2;

  public final View caption3;

  public final ImageButton iconButton7;

  public final ImageButton iconButton8;

  public final ImageButton iconButton9;

  public final ImageButton iconButton10;

  public final View caption4;

  public final View caption5;

  public final View caption6;

  public final View caption7;

  public final View caption8;

  public final View caption9;

  public final View caption10;

  /**
   * View rather than PlanoCanvasView so the first constructor can store a FrameLayout; the editor
   * constructor stores a PlanoCanvasView, which nameEditorViews casts back under three names.
   */
  public final View canvas;

  /**
   * An ImageView from the editor constructor and a LinearLayout from the first; it is exposed as
   * deviceToolIcon only in the editor case.
   */
  public final View preview;

  public final View loadingPulse;

  /**
   * ViewGroup is the common supertype of the LinearLayout taken by the first constructor and the
   * HorizontalScrollView taken by the second.
   */
  public final ViewGroup scroller;

  /**
   * A SeekBar from the editor constructor, later named thicknessSeekBar, and a LinearLayout from
   * the first; secondarySlider follows the same split.
   */
  public final View primarySlider;

  public final View secondarySlider;

  /**
   * A plain View from the first constructor and a MaterialSwitch from the editor constructor,
   * where straightenSwitch and overlayG0 both name it.
   */
  public final View toggle;

  public final TextView label1;

  public final TextView label2;

  public final TextView label3;

  public final TextView label4;

  public final TextView label5;

  // Names the plan editor and its helpers use for the views of the second constructor (null after
  // the first): several names stand for one view.
  public PlanoCanvasView planoCanvas;
  /**
   * Not final, unlike the fields above, so bindDwgViewer can set a subset after construction; each
   * holds a reference to a view already stored in a final field or passed in, not a new view.
   */
  public PlanoCanvasView projectCategoryLabel;
  public PlanoCanvasView dividerA0;
  public LinearLayout topBarRow;
  public TextView documentTitleText;
  public TextView dividerW;
  public ImageView deviceToolIcon;
  public TextView deviceToolLabel;
  public TextView eraseDevicesLabel;
  public TextView dividerV;
  public TextView loadingMessage;
  public TextView coverageBadge;
  public TextView thicknessLabel;
  public TextView transparencyLabel;
  public TextView deviceTypeTitle;
  public TextView selectionLabel;
  public TextView zoomLabel;
  public PulsoCargandoView loadingIconC0;
  public SeekBar thicknessSeekBar;
  public SeekBar transparencySeekBar;
  public MaterialSwitch straightenSwitch;
  public MaterialSwitch overlayG0;
  public TextView firstDeviceOption;
  public TextView titleLabel;
  public TextView secondDeviceOption;
  public TextView subtitleLabel;
  public TextView solidStrokeButton;
  public TextView dashedStrokeButton;
  public TextView calibrationPanel;
  public ImageButton eraserToolButton;
  public ImageButton rulerToolButton;
  /**
   * Editor: the same ImageButton as zoomOutButton (iconButton3). DWG viewer: the menu button
   * passed to bindDwgViewer.
   */
  public ImageButton eraseButton;
  public ImageButton zoomOutButton;
  public LinearLayout cancelSelectionButton;
  public ImageButton closeLegendButton;
  public ImageButton view3dButton;
  public ImageButton penButton;
  public ImageButton pencilButton;
  public ImageButton markerButton;
  public ImageButton highlighterButton;
  /**
   * Editor: section1, shared with eraserRow. DWG viewer: the copy bar, while eraserRow there holds
   * the normal bar, so in that binding the two names are different views.
   */
  public LinearLayout colorRow;
  public LinearLayout eraserRow;
  public LinearLayout brushRow;
  public LinearLayout eraseDevicesButton;
  public LinearLayout cameraOnlyButton;
  public LinearLayout layerRow;
  public LinearLayout gridRow;
  public ImageButton undoButton;
  public LinearLayout snapRow;
  public LinearLayout closeWallLegendButton;
  public LinearLayout dwgLayersButton;
  public LinearLayout undoRow;
  public LinearLayout exportRow;
  public LinearLayout shapeRow;
  public LinearLayout redoButton;
  public LinearLayout fillRow;
  public LinearLayout deviceTypeButton;
  public LinearLayout cameraOnlyTool;
  public LinearLayout moreButton;
  public LinearLayout legendToggle;
  public LinearLayout apToolButton;
  public LinearLayout importRow;
  public LinearLayout shareRow;
  public LinearLayout legendList;
  public LinearLayout summaryList;
  public LinearLayout helpRow;
  public LinearLayout aboutRow;
  public LinearLayout sliderRow;
  public LinearLayout sliderRowA;
  public LinearLayout primaryToolbar;
  public LinearLayout legendPanel;
  public LinearLayout sliderRowC;
  public LinearLayout sliderRowB;
  public LinearLayout selectionBar;
  public LinearLayout paletteRow;
  public LinearLayout secondaryToolbar;
  public LinearLayout pastelRow;
  public HorizontalScrollView scrollHost;
  public HorizontalScrollView toolStrip;
  /**
   * Editor: contentFrame itself. DWG viewer: a separate frame passed in, distinct from the root
   * held in contentFrame.
   */
  public View canvasContainer;
  public View progressOverlay;
  public View loadingOverlay;
  // The DWG plan viewer's views (its binding shares this class): measure total, hint, tool rows.
  public TextView valueLabelP;
  public TextView valueLabel;
  public View measureToolsRow;
  public View editToolsRow;
  public View pasteRow;
  public View colorButton;

  /**
   * Stores each argument in the field of the same name and does nothing else. It does not call
   * nameEditorViews, so every role field stays null. The captions here are LinearLayouts, and the
   * TextView casts in nameEditorViews would throw ClassCastException on them.
   */
  public DrawingScreenBinding(FrameLayout contentFrame, LinearLayout mainLayout,
      LinearLayout section1, LinearLayout section2, LinearLayout section3, LinearLayout section4,
      LinearLayout section5, LinearLayout section6, LinearLayout section7, LinearLayout section8,
      LinearLayout section9, LinearLayout section10, LinearLayout section11,
      LinearLayout section12, LinearLayout section13, ImageButton iconButton1,
      LinearLayout section14, LinearLayout section15, LinearLayout section16,
      ImageButton iconButton2, ImageButton iconButton3, ImageButton iconButton4,
      ImageButton iconButton5, LinearLayout section17, LinearLayout section18,
      LinearLayout section19, LinearLayout section20, LinearLayout section21,
      LinearLayout section22, LinearLayout section23, ImageButton iconButton6,
      LinearLayout section24, LinearLayout section25, LinearLayout caption1,
      LinearLayout caption2, LinearLayout caption3, ImageButton iconButton7,
      ImageButton iconButton8, ImageButton iconButton9, ImageButton iconButton10,
      LinearLayout caption4, LinearLayout caption5, LinearLayout caption6,
      LinearLayout caption7, LinearLayout caption8, LinearLayout caption9,
      LinearLayout caption10, FrameLayout canvas, LinearLayout preview,
      LinearLayout loadingPulse, LinearLayout scroller, LinearLayout primarySlider,
      LinearLayout secondarySlider, View toggle, TextView label1, TextView label2,
      TextView label3, TextView label4, TextView label5) {
    this.contentFrame = contentFrame;
    this.mainLayout = mainLayout;
    this.section1 = section1;
    this.section2 = section2;
    this.section3 = section3;
    this.section4 = section4;
    this.section5 = section5;
    this.section6 = section6;
    this.section7 = section7;
    this.section8 = section8;
    this.section9 = section9;
    this.section10 = section10;
    this.section11 = section11;
    this.section12 = section12;
    this.section13 = section13;
    this.iconButton1 = iconButton1;
    this.section14 = section14;
    this.section15 = section15;
    this.section16 = section16;
    this.iconButton2 = iconButton2;
    this.iconButton3 = iconButton3;
    this.iconButton4 = iconButton4;
    this.iconButton5 = iconButton5;
    this.section17 = section17;
    this.section18 = section18;
    this.section19 = section19;
    this.section20 = section20;
    this.section21 = section21;
    this.section22 = section22;
    this.section23 = section23;
    this.iconButton6 = iconButton6;
    this.section24 = section24;
    this.section25 = section25;
    this.caption1 = caption1;
    this.caption2 = caption2;
    this.caption3 = caption3;
    this.iconButton7 = iconButton7;
    this.iconButton8 = iconButton8;
    this.iconButton9 = iconButton9;
    this.iconButton10 = iconButton10;
    this.caption4 = caption4;
    this.caption5 = caption5;
    this.caption6 = caption6;
    this.caption7 = caption7;
    this.caption8 = caption8;
    this.caption9 = caption9;
    this.caption10 = caption10;
    this.canvas = canvas;
    this.preview = preview;
    this.loadingPulse = loadingPulse;
    this.scroller = scroller;
    this.primarySlider = primarySlider;
    this.secondarySlider = secondarySlider;
    this.toggle = toggle;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
  }

  /** The DWG plan viewer's binding: root, title bar, plan area and the bars of its layout. */
  public static DrawingScreenBinding bindDwgViewer(FrameLayout root, LinearLayout topBar, TextView title,
      TextView subtitle, ImageButton menuButton, FrameLayout canvasContainer, TextView measureLabel,
      TextView hintLabel, LinearLayout normalBar, LinearLayout measureBar, LinearLayout measureTools,
      LinearLayout editTools, LinearLayout annotateBar, LinearLayout copyBar, LinearLayout pasteRow,
      View colorButton) {
    // root is a FrameLayout, which selects this overload: both constructors take 59 parameters,
    // and the editor one starts with a LinearLayout. The 58 nulls leave every final field except
    // contentFrame null, so DWG code must read the role fields set below.
    DrawingScreenBinding binding = new DrawingScreenBinding(root,
        null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null);
    // Fifteen role fields are filled, several under editor names that differ from their DWG roles.
    // The menu button goes in eraseButton, the normal bar in eraserRow, the measure bar in
    // brushRow, the annotate bar in layerRow and the copy bar in colorRow. The remaining role
    // fields stay null.
    binding.topBarRow = topBar;
    binding.titleLabel = title;
    binding.subtitleLabel = subtitle;
    binding.eraseButton = menuButton;
    binding.canvasContainer = canvasContainer;
    binding.valueLabelP = measureLabel;
    binding.valueLabel = hintLabel;
    binding.eraserRow = normalBar;
    binding.brushRow = measureBar;
    binding.measureToolsRow = measureTools;
    binding.editToolsRow = editTools;
    binding.layerRow = annotateBar;
    binding.colorRow = copyBar;
    binding.pasteRow = pasteRow;
    binding.colorButton = colorButton;
    return binding;
  }

  /**
   * Parameters come in a different order from the field declarations, so callers must follow this
   * list. Each concrete type is widened into a broader field type and recovered by the casts in
   * nameEditorViews.
   */
  public DrawingScreenBinding(LinearLayout mainLayout, ImageButton iconButton1,
      LinearLayout section1, ImageButton iconButton2, ImageButton iconButton3,
      ImageButton iconButton4, ImageButton iconButton5, ImageButton iconButton6,
      LinearLayout section2, ImageButton iconButton7, ImageButton iconButton8, TextView label1,
      TextView label2, LinearLayout section3, LinearLayout section4, LinearLayout section5,
      LinearLayout section6, LinearLayout section7, LinearLayout section8, LinearLayout section9,
      LinearLayout section10, LinearLayout section11, TextView label3, TextView label4,
      ImageButton iconButton9, LinearLayout section12, ImageButton iconButton10,
      PlanoCanvasView canvas, LinearLayout section13, LinearLayout section14,
      LinearLayout section15, ImageView preview, LinearLayout section16, LinearLayout section17,
      LinearLayout section18, LinearLayout section19, FrameLayout contentFrame,
      LinearLayout section20, LinearLayout section21, LinearLayout section22,
      LinearLayout section23, LinearLayout section24, LinearLayout section25,
      PulsoCargandoView loadingPulse, HorizontalScrollView scroller, SeekBar primarySlider,
      SeekBar secondarySlider, MaterialSwitch toggle, TextView label5, TextView caption1,
      TextView caption2, TextView caption3, TextView caption4, TextView caption5,
      TextView caption6, TextView caption7, TextView caption8, TextView caption9,
      TextView caption10) {
    this.mainLayout = mainLayout;
    this.iconButton1 = iconButton1;
    this.section1 = section1;
    this.iconButton2 = iconButton2;
    this.iconButton3 = iconButton3;
    this.iconButton4 = iconButton4;
    this.iconButton5 = iconButton5;
    this.iconButton6 = iconButton6;
    this.section2 = section2;
    this.iconButton7 = iconButton7;
    this.iconButton8 = iconButton8;
    this.label1 = label1;
    this.label2 = label2;
    this.section3 = section3;
    this.section4 = section4;
    this.section5 = section5;
    this.section6 = section6;
    this.section7 = section7;
    this.section8 = section8;
    this.section9 = section9;
    this.section10 = section10;
    this.section11 = section11;
    this.label3 = label3;
    this.label4 = label4;
    this.iconButton9 = iconButton9;
    this.section12 = section12;
    this.iconButton10 = iconButton10;
    // A PlanoCanvasView stored in a View field; nameEditorViews casts it back.
    this.canvas = canvas;
    this.section13 = section13;
    this.section14 = section14;
    this.section15 = section15;
    this.preview = preview;
    this.section16 = section16;
    this.section17 = section17;
    this.section18 = section18;
    this.section19 = section19;
    this.contentFrame = contentFrame;
    this.section20 = section20;
    this.section21 = section21;
    this.section22 = section22;
    this.section23 = section23;
    this.section24 = section24;
    this.section25 = section25;
    this.loadingPulse = loadingPulse;
    this.scroller = scroller;
    this.primarySlider = primarySlider;
    this.secondarySlider = secondarySlider;
    this.toggle = toggle;
    this.label5 = label5;
    this.caption1 = caption1;
    this.caption2 = caption2;
    this.caption3 = caption3;
    this.caption4 = caption4;
    this.caption5 = caption5;
    this.caption6 = caption6;
    this.caption7 = caption7;
    this.caption8 = caption8;
    this.caption9 = caption9;
    this.caption10 = caption10;
    // Runs last because it reads the final fields just assigned. If it were called any earlier,
    // fields not yet assigned would read as null and their role names would be null too.
    nameEditorViews();
  }

  /**
   * Gives each view its role names. Every cast matches the type the editor constructor gave that
   * argument: for example, caption7 arrives as a TextView, so (TextView) caption7 succeeds. Some
   * views get two or three names, and because they are one object, state set through one name is
   * seen through all of them.
   */
  private void nameEditorViews() {
    this.planoCanvas = (PlanoCanvasView) canvas;
    this.projectCategoryLabel = (PlanoCanvasView) canvas;
    this.dividerA0 = (PlanoCanvasView) canvas;
    this.topBarRow = mainLayout;
    this.documentTitleText = (TextView) caption7;
    this.dividerW = (TextView) caption7;
    this.deviceToolIcon = (ImageView) preview;
    this.deviceToolLabel = (TextView) caption4;
    this.eraseDevicesLabel = (TextView) caption3;
    this.dividerV = (TextView) caption6;
    this.loadingMessage = (TextView) caption6;
    this.coverageBadge = (TextView) caption1;
    this.thicknessLabel = (TextView) caption5;
    this.transparencyLabel = (TextView) caption9;
    this.deviceTypeTitle = (TextView) caption8;
    this.selectionLabel = (TextView) caption2;
    this.zoomLabel = (TextView) caption10;
    this.loadingIconC0 = (PulsoCargandoView) loadingPulse;
    this.thicknessSeekBar = (SeekBar) primarySlider;
    this.transparencySeekBar = (SeekBar) secondarySlider;
    this.straightenSwitch = (MaterialSwitch) toggle;
    this.overlayG0 = (MaterialSwitch) toggle;
    this.firstDeviceOption = label1;
    this.titleLabel = label1;
    this.secondDeviceOption = label2;
    this.subtitleLabel = label2;
    this.solidStrokeButton = label3;
    this.dashedStrokeButton = label4;
    this.calibrationPanel = label5;
    this.eraserToolButton = iconButton1;
    this.rulerToolButton = iconButton2;
    // eraseButton and zoomOutButton are one ImageButton. A View keeps a single OnClickListener, so
    // setting a listener through one name replaces the one set through the other.
    this.eraseButton = iconButton3;
    this.zoomOutButton = iconButton3;
    this.cancelSelectionButton = section5;
    this.closeLegendButton = iconButton5;
    this.view3dButton = iconButton6;
    this.penButton = iconButton7;
    this.pencilButton = iconButton8;
    this.markerButton = iconButton9;
    this.highlighterButton = iconButton10;
    this.colorRow = section1;
    this.eraserRow = section1;
    this.brushRow = section2;
    this.eraseDevicesButton = section3;
    this.cameraOnlyButton = section4;
    this.layerRow = section4;
    this.gridRow = section5;
    this.undoButton = iconButton4;
    this.snapRow = section6;
    this.closeWallLegendButton = section6;
    this.dwgLayersButton = section7;
    this.undoRow = section8;
    this.exportRow = section9;
    this.shapeRow = section10;
    this.redoButton = section10;
    this.fillRow = section11;
    this.deviceTypeButton = section11;
    this.cameraOnlyTool = section12;
    this.moreButton = section13;
    this.legendToggle = section13;
    this.apToolButton = section14;
    this.importRow = section15;
    this.shareRow = section16;
    this.legendList = section17;
    this.summaryList = section18;
    this.helpRow = section18;
    this.aboutRow = section19;
    // section20 carries three names and section21 two; hiding primaryToolbar also hides sliderRow
    // and sliderRowA.
    this.sliderRow = section20;
    this.sliderRowA = section20;
    this.primaryToolbar = section20;
    this.legendPanel = section21;
    this.sliderRowC = section21;
    this.sliderRowB = section22;
    this.selectionBar = section23;
    this.paletteRow = section24;
    this.secondaryToolbar = section24;
    this.pastelRow = section25;
    // scroller holds the HorizontalScrollView passed to this constructor, so the cast from
    // ViewGroup holds for both scrollHost and toolStrip.
    this.scrollHost = (HorizontalScrollView) scroller;
    this.toolStrip = (HorizontalScrollView) scroller;
    // The root frame stands for canvasContainer, progressOverlay and loadingOverlay at once, so
    // changing the visibility through either overlay name changes the whole root frame.
    this.canvasContainer = contentFrame;
    this.progressOverlay = contentFrame;
    this.loadingOverlay = contentFrame;
  }
}
