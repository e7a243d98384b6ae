/*
 * Tests a growth sketch by subclassing it and calling setup, draw, mousePressed and nuovoColore
 * directly on an offscreen JAVA2D renderer. The @Before step builds the renderer and runs setup,
 * so each test starts from a freshly drawn window. The get override checks that the walker
 * position Xa, Ya stays inside the window on every pixel read.
 */
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

// Drives the sketch without its animation thread: the renderer is made as PApplet.init() would.
public class CrescitaDOTest extends CrescitaDO {

  @Before
  public void avvia() {
    // setup draws into g, so the renderer must exist and beginDraw must have run first.
    g = makeGraphics(500, 500, JAVA2D, null, true);
    g.beginDraw();
    setup();
  }

  void assertNuovaCrescita() {
    assertEquals(500, width);
    assertEquals(500, height);
    assertTrue(looping);
    assertEquals(cFondo, get(250, 0));
    assertTrue(ostacolo(1));
    assertTrue(ostacolo(498));
    int seme = get(X2, Y2);
    assertNotEquals(cFondo, seme);
    assertNotEquals(cOstacolo, seme);
    assertEquals(125, (int) green(seme));
  }

  @Override
  public int get(int x, int y) { // every step of the walker reads a pixel
    // This checks the walker position Xa, Ya, not the x and y being read.
    assertTrue("walker outside the window", Xa >= 0 && Xa < width && Ya >= 0 && Ya < height);
    return super.get(x, y);
  }

  boolean ostacolo(int x) {
    // This is true if any pixel in column x has the obstacle colour.
    for (int y = 0; y < height; y++) if (get(x, y) == cOstacolo) return true;
    return false;
  }

  @Test
  public void start() {
    assertNuovaCrescita();
  }

  @Test
  public void growthWalksThePlantAroundObstaclesToTheFirstBackgroundPixel() {
    for (int i = 0; i < 5; i++) {
      background(cFondo);
      noStroke();
      fill(cOstacolo);
      // The ring spans X2-2 to X2+2, so after the set below, X2+2, Y2 is the only background pixel
      // next to the plant.
      rect(X2 - 2, Y2 - 2, 5, 5);
      fill(cPianta);
      rect(X2 - 1, Y2 - 1, 3, 3);
      set(X2 + 2, Y2, cFondo); // the one way out of the obstacle ring
      draw();
      assertEquals(X2 + 2, Xa);
      assertEquals(Y2, Ya);
      assertNotEquals(cFondo, get(Xa, Ya));
      assertTrue(looping);
    }
  }

  @Test
  public void growthStopsOnTheBorder() {
    noStroke();
    fill(cPianta);
    // Everything but the one-pixel frame is plant, so growth can only end on an edge.
    rect(1, 1, 498, 498);
    draw();
    assertTrue(Xa == 0 || Xa == 499 || Ya == 0 || Ya == 499);
    assertFalse(looping);

    background(cOstacolo); // the plant runs from the centre to the left edge and up along it
    for (int i = 0; i <= X2; i++) {
      set(i, Y2, cPianta);
      set(0, i, cPianta);
    }
    set(0, 0, cFondo);
    loop();
    draw();
    assertEquals(0, Xa);
    assertEquals(0, Ya);
    assertFalse(looping);
  }

  @Test
  public void clickRestartsAStoppedGrowth() {
    fill(0);
    rect(0, 0, 500, 500);
    noLoop();
    mousePressed();
    assertNuovaCrescita();
  }

  @Test
  public void colourTurnsAtItsBoundsAndKeepsGreen() {
    // Each colour starts half a step inside a bound, so the first step pushes it past that bound.
    rosso = cMax - passoColore / 2;
    rossoUP = true;
    blu = cMin + passoColore / 2;
    bluUP = false;
    for (int i = 0; i < 2000; i++) {
      float r = rosso, b = blu;
      nuovoColore();
      // Red and blue changes together add up to exactly one step.
      assertEquals(passoColore, Math.abs(rosso - r) + Math.abs(blu - b), 0);
      assertTrue(rosso >= cMin - passoColore && rosso <= cMax + passoColore);
      assertTrue(blu >= cMin - passoColore && blu <= cMax + passoColore);
      assertEquals(125, (int) green(cPianta));
    }
  }
}
