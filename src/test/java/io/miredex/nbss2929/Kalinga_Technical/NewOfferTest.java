/*
 * Drives NewOffer on the stubs: each test gets its own temporary firebase.dir, opens a screen
 * through onCreate and then captures standard output, where the Notifier and RuntimeErrorAlert
 * stubs print. Components are reached through NewOffer's static fields, which the latest opened
 * screen set, and procedures through call, which applies the ModuleMethod bound in the form
 * environment.
 */
package io.miredex.nbss2929.Kalinga_Technical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NewOfferTest {
    /**
     * One alert line as println writes it, with the platform's line separator.
     */
    private static final String NO_TITLE = "ALERT: Enter a title and choose an image" + System.lineSeparator();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private NewOffer form;

    @Before
    public void open() throws Throwable {
        // Set before opening, because Initialize already reads the database file; a fresh folder
        // keeps offers from leaking between tests.
        System.setProperty("firebase.dir", folder.newFolder("firebase").getPath());
        form = opened();
        // Captured only after opening, so the exact comparisons of out see nothing printed during
        // creation.
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void restore() {
        System.setOut(stdout);
    }

    private static NewOffer opened() throws Throwable {
        NewOffer screen = new NewOffer();
        screen.onCreate();
        return screen;
    }

    private Object call(String procedure, Object... args) throws Throwable {
        return ((ModuleMethod) form.lookupInFormEnvironment(Symbol.valueOf(procedure))).applyN(args);
    }

    private static Object global(NewOffer screen, String name) {
        return screen.globalVarEnvironment.get(Symbol.valueOf(name));
    }

    @Test
    public void openingSetsTheDesignerPropertiesAndGlobals() {
        assertEquals("New Offer", form.Title());
        assertEquals("Post a new offer", NewOffer.Label1.Text());
        // The Initialize fetch with its empty-list default has already replaced the label's
        // loading text with the count.
        assertEquals("Offers posted: 0", NewOffer.Label2.Text());
        assertEquals("offers", global(form, "tag"));
        assertEquals(List.of(), global(form, "offers"));
    }

    @Test
    public void backPressedFinishesTheScreen() {
        form.onBackPressed();
        assertTrue(form.isFinishing());
    }

    @Test
    public void lookupGivesItsDefaultForAnUnboundName() throws Throwable {
        assertSame(NewOffer.Button1, call("lookup-in-form-environment", Symbol.valueOf("Button1")));
        assertEquals(Boolean.FALSE, call("lookup-in-form-environment", Symbol.valueOf("Button9")));
        assertEquals("none", call("lookup-in-form-environment", Symbol.valueOf("Button9"), "none"));
    }

    @Test
    public void anEventOfAComponentTheFormDoesNotHoldIsNotHandled() {
        // The form is not the object bound to Button1, so the handler never runs and nothing
        // prints.
        assertFalse(form.dispatchEvent(form, "Button1", "Click", new Object[0]));
        assertEquals("", out.toString());
    }

    @Test
    public void postingAnOfferStoresItAndANewScreenLoadsIt() throws Throwable {
        NewOffer.TextBox1.Text("Summer sale");
        NewOffer.TextBox2.Text("20% off");
        NewOffer.ImagePicker1.Selection(folder.newFile("shirt.png").getPath());
        // With the stubs the whole chain of click, upload and Response finishes before Click
        // returns.
        NewOffer.Button1.Click();
        assertEquals("ALERT: Offer posted" + System.lineSeparator(), out.toString());
        assertEquals("Offers posted: 1", NewOffer.Label2.Text());
        File copy = new File(System.getProperty("firebase.dir"), "kalinga-technical/offers/shirt.png");
        assertTrue(copy.exists());

        // The earlier screen stays registered with EventDispatcher but refuses the new components
        // by its identity check, and $define reassigns the statics, so Label2 is now the reopened
        // screen's.
        NewOffer reopened = opened();
        assertEquals("Offers posted: 1", NewOffer.Label2.Text());
        assertEquals(List.of(List.of("Summer sale", "20% off", copy.toPath().toUri().toString())),
                global(reopened, "offers"));
    }

    @Test
    public void noTitleOrNoImageUploadsAndStoresNothing() throws Throwable {
        NewOffer.ImagePicker1.Selection(folder.newFile("shirt.png").getPath());
        // The first click lacks a title and the second an image; neither uploads nor writes the
        // database file.
        NewOffer.Button1.Click();
        NewOffer.TextBox1.Text("Summer sale");
        NewOffer.ImagePicker1.Selection("");
        NewOffer.Button1.Click();
        assertEquals(NO_TITLE + NO_TITLE, out.toString());
        assertEquals(0, new File(System.getProperty("firebase.dir")).list().length);
    }

    @Test
    public void aMissingImageIsARuntimeErrorAndTheEventIsNotHandled() {
        NewOffer.TextBox1.Text("Summer sale");
        NewOffer.ImagePicker1.Selection("/no/such/shirt.png");
        // Opening the missing file throws inside the handler; dispatchEvent shows its message,
        // which begins with the path, and returns false.
        assertFalse(form.dispatchEvent(NewOffer.Button1, "Button1", "Click", new Object[0]));
        assertTrue(out.toString().startsWith("Runtime Error: /no/such/shirt.png ("));
    }

    @Test
    public void processExceptionShowsTheMessageOfTheException() throws Throwable {
        call("process-exception", new IllegalStateException("boom"));
        assertEquals("Runtime Error: boom" + System.lineSeparator(), out.toString());
    }

    @Test
    public void dispatchEventRunsTheHandlerAndRefusesANonComponent() throws Throwable {
        assertEquals(Boolean.TRUE, call("dispatchEvent", NewOffer.Button1, "Button1", "Click", new Object[0]));
        assertEquals(NO_TITLE, out.toString());
        // Arguments passed through call are matched first, so a String where a component belongs
        // is refused as argument 1.
        WrongType refused = assertThrows(WrongType.class,
                () -> call("dispatchEvent", "Button1", "Button1", "Click", new Object[0]));
        assertTrue(refused.getMessage().contains("#1 (Button1) to 'dispatchEvent'"));
    }
}
