/*
 * Posts an offer: Button1$Click checks for a title and an image and uploads the image through
 * FirebaseStorage1. FirebaseStorage1$Response then appends a row of title, details and URL to the
 * offers global, stores the whole list in Firebase_DB1 under the tag global and shows the count.
 * NewOffer$Initialize asks Firebase_DB1 for the stored list, and Firebase_DB1$GotValue makes it
 * the offers global. $define must run before any event: it binds the procedure names, queues
 * events, components, globals and after-creation thunks through them, then registers, builds,
 * evaluates and runs them in that order. EventDispatcher reaches each handler through
 * dispatchEvent, by the name Component$Event.
 */
package io.miredex.nbss2929.Kalinga_Technical;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.FirebaseDB;
import com.google.appinventor.components.runtime.FirebaseStorage;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.ImagePicker;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.RuntimeErrorAlert;
import com.google.appinventor.components.runtime.TextBox;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The NewOffer screen: posts an offer (a title, details and an image) and counts the offers posted.
 * Every procedure is a ModuleMethod run through NewOffer$frame by its selector.
 */
public class NewOffer extends Form {
    // The static thunks reach the screen and its components through these fields.
    static NewOffer NewOffer;
    static Label Label1;
    static TextBox TextBox1;
    static TextBox TextBox2;
    static ImagePicker ImagePicker1;
    static Button Button1;
    static Label Label2;
    static Notifier Notifier1;
    static FirebaseStorage FirebaseStorage1;
    static FirebaseDB Firebase_DB1;

    /**
     * The module that every ModuleMethod made by bind and thunk is applied through; the
     * constructor gives it this screen as $main.
     */
    private final NewOffer$frame frame = new NewOffer$frame();
    /**
     * Maps the screen's name, each bound procedure name and each built component's name to its
     * object; call, dispatchEvent and lookupHandler resolve names only here.
     */
    final HashMap<Symbol, Object> formEnvironment = new HashMap<>();
    final HashMap<Symbol, Object> globalVarEnvironment = new HashMap<>();
    // What waits for $define: events (component name, event name), components (container, type, name,
    // init thunk), global variables (name, value thunk) and thunks to run after creation.
    private final List<Object[]> events = new ArrayList<>();
    private final List<Object[]> components = new ArrayList<>();
    private final List<Object[]> globalVars = new ArrayList<>();
    private final List<Object> formDoAfterCreation = new ArrayList<>();

    public NewOffer() {
        frame.$main = this;
    }

    public void $define() throws Throwable {
        // The static field is set first because the static lambdas reach the screen only through
        // it (lambda2 calls NewOffer.Title). The NewOffer binding is the container each component
        // is looked up with below.
        NewOffer = this;
        addToFormEnvironment(Symbol.valueOf("NewOffer"), this);
        // Each bind stores a ModuleMethod under its name in formEnvironment, and call finds
        // procedures only there, so every name called below must be bound first; handlers are
        // bound under the Component$Event names that lookupHandler builds.
        bind(1, "android-log-form", 4097);
        bind(2, "add-to-form-environment", 8194);
        bind(3, "lookup-in-form-environment", 8193);
        bind(5, "is-bound-in-form-environment", 4097);
        bind(6, "add-to-global-var-environment", 8194);
        bind(7, "add-to-events", 8194);
        bind(8, "add-to-components", 16388);
        bind(9, "add-to-global-vars", 8194);
        bind(10, "add-to-form-do-after-creation", 4097);
        bind(11, "send-error", 4097);
        bind(12, "process-exception", 4097);
        bind(13, "dispatchEvent", 16388);
        bind(14, "lookup-handler", 8194);
        bind(16, "$define", 0);
        bind(18, "NewOffer$Initialize", 0);
        bind(19, "NewOffer$BackPressed", 0);
        bind(30, "Button1$Click", 0);
        bind(37, "FirebaseStorage1$Response", 8194);
        bind(40, "Firebase_DB1$GotValue", 8194);

        // The screen's own after-creation thunks are queued before any component's, so they run
        // first in the last loop.
        call("add-to-form-do-after-creation", thunk(15, 2));
        call("add-to-form-do-after-creation", thunk(17, 3));
        // In designer order: type, name, selector and lambda of the init thunk, the next ones being the
        // after-creation thunk's.
        Object[][] designer = {
            {Label.class, "Label1", 20, 4},
            {TextBox.class, "TextBox1", 22, 6},
            {TextBox.class, "TextBox2", 24, 8},
            {ImagePicker.class, "ImagePicker1", 26, 10},
            {Button.class, "Button1", 28, 12},
            {Label.class, "Label2", 31, 14},
            {Notifier.class, "Notifier1", 33, 16},
            {FirebaseStorage.class, "FirebaseStorage1", 35, 18},
            {FirebaseDB.class, "Firebase_DB1", 38, 20},
        };
        // Each component queues an init thunk and an after-creation thunk one step further on in
        // both numbers; Label1, for example, gives selector 20 named lambda4 and selector 21 named
        // lambda5.
        for (Object[] component : designer) {
            int selector = (Integer) component[2];
            int lambda = (Integer) component[3];
            call("add-to-components", Symbol.valueOf("NewOffer"), component[0],
                    Symbol.valueOf((String) component[1]), thunk(selector, lambda));
            call("add-to-form-do-after-creation", thunk(selector + 1, lambda + 1));
        }
        // Globals are only queued here; their thunks run after every component is built.
        call("add-to-global-vars", Symbol.valueOf("tag"), thunk(41, 22));
        call("add-to-global-vars", Symbol.valueOf("offers"), thunk(42, 23));
        call("add-to-events", "NewOffer", "Initialize");
        call("add-to-events", "NewOffer", "BackPressed");
        call("add-to-events", "Button1", "Click");
        call("add-to-events", "FirebaseStorage1", "Response");
        call("add-to-events", "Firebase_DB1", "GotValue");

        for (Object[] event : events) {
            EventDispatcher.registerEventForDelegation(this, (String) event[0], (String) event[1]);
        }
        // Components are built in queue order, which is designer order, and each init thunk runs
        // right after its own component is made, before the later components exist.
        for (Object[] component : components) {
            // The container is NewOffer, bound to this screen at the start; an unbound name would
            // give Boolean.FALSE, which newInstance rejects for the Form parameter.
            Object container = lookupInFormEnvironment((Symbol) component[0]);
            Object made = ((Class<?>) component[1]).getConstructor(Form.class).newInstance(container);
            // The name must match one of the static fields above exactly; a null target works
            // because the fields are static, and the thunks and handlers read components from
            // them.
            NewOffer.class.getDeclaredField(component[2].toString()).set(null, made);
            addToFormEnvironment((Symbol) component[2], made);
            ((ModuleMethod) component[3]).apply0();
        }
        // Each value thunk is applied once and its result bound; a global queued twice would keep
        // the later value.
        for (Object[] global : globalVars) {
            addToGlobalVarEnvironment((Symbol) global[0], ((ModuleMethod) global[1]).apply0());
        }
        // After-creation thunks run last, in queue order: the screen's two, then each component's
        // in designer order.
        for (Object thunk : formDoAfterCreation) {
            ((ModuleMethod) thunk).apply0();
        }
    }

    private void bind(int selector, String name, int numArgs) {
        addToFormEnvironment(Symbol.valueOf(name), new ModuleMethod(frame, selector, name, numArgs));
    }

    private ModuleMethod thunk(int selector, int lambda) {
        return new ModuleMethod(frame, selector, "lambda" + lambda, 0);
    }

    /**
     * An unbound procedure name gives Boolean.FALSE, so the cast throws ClassCastException.
     */
    private Object call(String procedure, Object... args) throws Throwable {
        return ((ModuleMethod) lookupInFormEnvironment(Symbol.valueOf(procedure))).applyN(args);
    }

    private Object global(String name) {
        return globalVarEnvironment.get(Symbol.valueOf(name));
    }

    public void androidLogForm(Object message) {
        System.err.println("NewOffer: " + message);
    }

    public void addToFormEnvironment(Symbol name, Object object) {
        formEnvironment.put(name, object);
    }

    public Object lookupInFormEnvironment(Symbol name) {
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        return formEnvironment.getOrDefault(name, defaultValue);
    }

    public boolean isBoundInFormEnvironment(Symbol name) {
        return formEnvironment.containsKey(name);
    }

    public void addToGlobalVarEnvironment(Symbol name, Object object) {
        globalVarEnvironment.put(name, object);
    }

    public void addToEvents(Object componentName, Object eventName) {
        events.add(new Object[] {componentName, eventName});
    }

    public void addToComponents(Object container, Object type, Object name, Object initThunk) {
        components.add(new Object[] {container, type, name, initThunk});
    }

    public void addToGlobalVars(Object name, Object valueThunk) {
        globalVars.add(new Object[] {name, valueThunk});
    }

    public void addToFormDoAfterCreation(Object thunk) {
        formDoAfterCreation.add(thunk);
    }

    public void sendError(Object message) {
        RuntimeErrorAlert.alert(message);
    }

    public void processException(Object exception) {
        sendError(((Throwable) exception).getMessage());
    }

    /** Runs the handler of an event of one of this screen's own components; false when none ran to its end. */
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        // The object bound under componentName must be the very component that fired; otherwise
        // nothing runs and the event counts as not handled, as for another screen's component of
        // the same name.
        if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component) {
            return false;
        }
        try {
            ((ModuleMethod) lookupHandler(componentName, eventName)).applyN(args);
            return true;
        } catch (Throwable exception) {
            androidLogForm(exception);
            processException(exception);
            return false;
        }
    }

    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
    }

    public Object NewOffer$Initialize() throws Exception {
        // The empty list is the default when nothing is stored under the tag, so on a first run
        // GotValue counts 0 offers.
        Firebase_DB1.GetValue((String) global("tag"), new ArrayList<>());
        return Values.empty;
    }

    public Object NewOffer$BackPressed() {
        finish();
        return Values.empty;
    }

    public Object Button1$Click() throws Exception {
        // Either an empty title or no selected image stops the post with an alert; the details in
        // TextBox2 may be empty.
        if (TextBox1.Text().isEmpty() || ImagePicker1.Selection().isEmpty()) {
            Notifier1.ShowAlert("Enter a title and choose an image");
        } else {
            Label2.Text("Uploading...");
            FirebaseStorage1.UploadFile(ImagePicker1.Selection());
        }
        return Values.empty;
    }

    @SuppressWarnings("unchecked")
    public Object FirebaseStorage1$Response(Object fileName, Object url) throws Exception {
        // The list is changed in place, so it must accept add: the ArrayList from lambda23 or
        // whatever list GotValue stored.
        List<Object> offers = (List<Object>) global("offers");
        // The texts are read when the response arrives, not at the click, so edits made in between
        // end up in the row.
        offers.add(Arrays.asList(TextBox1.Text(), TextBox2.Text(), url));
        // The whole list replaces the stored value; with one offer already posted this stores two
        // and shows Offers posted: 2.
        Firebase_DB1.StoreValue((String) global("tag"), offers);
        Label2.Text("Offers posted: " + offers.size());
        Notifier1.ShowAlert("Offer posted");
        return Values.empty;
    }

    public Object Firebase_DB1$GotValue(Object tag, Object value) {
        if (tag.equals(global("tag"))) {
            addToGlobalVarEnvironment(Symbol.valueOf("offers"), value);
            // A stored value that is not a List throws ClassCastException, which dispatchEvent
            // catches and reports.
            Label2.Text("Offers posted: " + ((List<?>) value).size());
        }
        return Values.empty;
    }

    static Object lambda2() {
        NewOffer.Title("New Offer");
        return Values.empty;
    }

    static Object lambda3() {
        NewOffer.AlignHorizontal(3);
        return Values.empty;
    }

    static Object lambda4() {
        Label1.Text("Post a new offer");
        return Values.empty;
    }

    static Object lambda5() {
        Label1.FontSize(20);
        return Values.empty;
    }

    static Object lambda6() {
        TextBox1.Hint("Offer title");
        return Values.empty;
    }

    static Object lambda7() {
        TextBox1.Width(-2);
        return Values.empty;
    }

    static Object lambda8() {
        TextBox2.Hint("Offer details");
        return Values.empty;
    }

    static Object lambda9() {
        TextBox2.Width(-2);
        return Values.empty;
    }

    static Object lambda10() {
        ImagePicker1.Text("Choose image");
        return Values.empty;
    }

    static Object lambda11() {
        ImagePicker1.Width(-2);
        return Values.empty;
    }

    static Object lambda12() {
        Button1.Text("Post offer");
        return Values.empty;
    }

    static Object lambda13() {
        Button1.Width(-2);
        return Values.empty;
    }

    static Object lambda14() {
        Label2.Text("Loading offers...");
        return Values.empty;
    }

    static Object lambda15() {
        Label2.Width(-2);
        return Values.empty;
    }

    static Object lambda16() {
        Notifier1.NotifierLength(1);
        return Values.empty;
    }

    static Object lambda17() {
        Notifier1.BackgroundColor(-16777216);
        return Values.empty;
    }

    static Object lambda18() {
        FirebaseStorage1.Bucket("kalinga-technical");
        return Values.empty;
    }

    static Object lambda19() {
        FirebaseStorage1.Folder("offers");
        return Values.empty;
    }

    static Object lambda20() {
        Firebase_DB1.FirebaseURL("https://kalinga-technical.firebaseio.com/");
        return Values.empty;
    }

    static Object lambda21() {
        Firebase_DB1.ProjectBucket("Kalinga_Technical");
        return Values.empty;
    }

    /**
     * Queued as lambda22 for the global tag; this string is the database key in Initialize,
     * Response and GotValue.
     */
    static Object lambda22() {
        return "offers";
    }

    static Object lambda23() {
        // Queued as lambda23 for the global offers: an ArrayList, so the first upload can add to
        // it.
        return new ArrayList<Object>();
    }
}
