/*
 * Grows a colored cluster outward from the window center until it touches the window edge. Each
 * frame, a walker starts at the center and takes random one-pixel steps across painted pixels,
 * refusing obstacle-colored pixels and positions outside the window. It stops on the first
 * background pixel it reaches and plants a dot there. Between dots, the red and blue channels
 * drift slowly, bouncing between cMin and cMax. A mouse press clears the window and restarts the
 * growth.
 */
import processing.core.PApplet;

public class CrescitaDO extends PApplet {

  final float diametro=3;
  final float passoColore=0.5f;
  final int cFondo=color(255);    // colore di sfondo
  final int cOstacolo=color(75,0,75);    // colore dell'ostacolo
  final float cMin=0, cMax=200;    
  int Xmin, Ymin, Xmax, Ymax, X2, Y2, Xa, Ya, Xb, Yb,cPianta,c;
  float rosso, verde, blu;
  /**
   * When a flag is true, that channel is rising; when false, it is falling.
   */
  boolean rossoUP, bluUP;

  public void setup() {
    size(500, 500);
    smooth();
    strokeWeight(4);
    X2 = width/2;  
    Y2 = height/2;
    Xmin = 0;
    Ymin = 0;
    Xmax = width-1;
    Ymax = height-1;
    inizia();
  }

  public void mousePressed() {
    inizia();
  }

  public void inizia() {
    background(cFondo);
    stroke(cOstacolo,50);
    fill(cOstacolo);
    ellipse(Xmin,random(Ymin,Ymax),Xmax-25,Ymax);
    ellipse(Xmax,random(Ymin,Ymax),Xmax-25,Ymax);
    rosso=random(cMin,cMax);
    verde=125;
    blu=random(cMin,cMax);
    // Each of the four cases gives one pairing of rising or falling for red and blue.
    switch ((int)(random(4))) {
      case 0:
        bluUP = false;
        rossoUP = false;
        break;
      case 1:
        bluUP = false;
        rossoUP = true;
        break;
      case 2:
        bluUP = true;
        rossoUP = false;
        break;
      case 3:
        bluUP = true;
        rossoUP = true;
        break;
    }
    nuovoColore();
    // This seed dot at the center is the painted area that every walk starts inside.
    ellipse(X2, Y2, diametro, diametro);
    loop();
  } // inizia

  public void draw() {
    nuovoColore();
    daCapo(); // inizia al centro
    do {
      Xb = Xa ;
      Yb = Ya;
      // Only one axis moves per step; a rejected step leaves the walker where it was.
      switch ((int)(random(4))) {
        case 0:
          Xb = Xa - 1;
          break;
        case 1:
          Xb = Xa + 1;
          break;
        case 2:
          Yb = Ya - 1;
          break;
        case 3:
          Yb = Ya + 1;
          break;
      }
      c=get(Xb, Yb);
      if (c != cOstacolo && Xb >= Xmin && Xb <= Xmax && Yb >= Ymin && Yb <= Ymax) { // il bordo della finestra ferma come un ostacolo
        Xa = Xb;
        Ya = Yb;
      } 
    }
    while (c != cFondo); // finché non trova un pixel di sfondo
    ellipse(Xa,Ya,diametro,diametro);
    // Growth stops once a dot reaches the window border.
    if ((Xa <= Xmin || Xa >= Xmax)||(Ya <= Ymin || Ya >= Ymax)) { 
      noLoop();
    }  
  }

  public void daCapo() {
    Xa=X2;
    Ya=Y2;
  }

  public void nuovoColore() {
    // Each call nudges only one channel. For example, red at 199.8 and rising becomes 200.3, which
    // is at least cMax, so it turns to falling.
    switch ((int)(random(2))) {
      case 0:      // lavora sul rosso
        if (rossoUP) {
          rosso=rosso+passoColore;
          if (rosso >= cMax) rossoUP=false;
        } 
        else {
          rosso=rosso-passoColore;
          if (rosso <= cMin) rossoUP=true;
        }
        break;
      case 1:     // lavora sul blu
        if (bluUP) {
          blu=blu+passoColore;
          if (blu >= cMax) bluUP=false;    
        }  
        else {
          blu=blu-passoColore;
          if (blu <= cMin) bluUP=true;
        }
    }
    cPianta=color(rosso,verde,blu);
    stroke(cPianta,50);
    fill(cPianta);
  }

  public static void main(String[] args) {
    PApplet.main(new String[]{"--bgcolor=#F0F0F0", "CrescitaDO"});
  }

} // class
