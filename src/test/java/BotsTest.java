import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.function.Consumer;
import org.junit.Test;

public class BotsTest {
  // Turn 1: an enemy fleet of 5 reaches planet 0 in 3 turns, so 5 of its 50 ships are reserved.
  // Planet 1 is an enemy at distance 4, planet 2 a neutral at distance 3 with growth 0, planet 3 a
  // neutral at distance 4 with growth 4. Turn 2: a fleet of mine is forecast to take planet 1.
  private static final String STATE =
      "P 0 0 1 50 1\nP 4 0 2 10 1\nP 0 3 0 5 0\nP 0 4 0 5 4\nF 2 5 1 0 10 3\ngo\n"
      + "P 0 0 1 40 1\nP 4 0 2 3 1\nP 0 3 1 1 0\nP 0 4 0 5 4\nF 1 20 0 1 4 1\ngo\n";

  static String run(Consumer<String[]> main, String state) {
    InputStream in = System.in;
    PrintStream out = System.out;
    ByteArrayOutputStream captured = new ByteArrayOutputStream();
    try {
      System.setIn(new ByteArrayInputStream(state.getBytes()));
      System.setOut(new PrintStream(captured, true));
      main.accept(new String[0]);
    } finally {
      System.setIn(in);
      System.setOut(out);
    }
    return captured.toString().replace("\r\n", "\n");
  }

  @Test
  public void fury1SendsEverythingToTheNearestEnemy() {
    assertEquals("0 1 50\ngo\n0 1 40\n2 1 1\ngo\n", run(Fury1::main, STATE));
    assertEquals("go\n", run(Fury1::main, "P 0 0 1 50 1\nP 4 0 0 10 1\ngo\n"));
  }

  @Test
  public void fury4RanksByDistanceOverGrowth() {
    assertEquals("0 1 30\n0 3 12\n0 2 12\ngo\n0 3 12\ngo\n", run(Fury4::main, STATE));
  }

  @Test
  public void fury5RanksByDistance() {
    assertEquals("0 1 30\n0 2 12\n0 3 12\ngo\n0 3 12\ngo\n", run(Fury5::main, STATE));
  }

  @Test
  public void fury6LeavesNeutralPlanetsAlone() {
    assertEquals("0 1 30\ngo\ngo\n", run(Fury6::main, STATE));
  }

  @Test
  public void fury7FeedsOrdersBackIntoTheForecast() {
    // After 30 and 12 leave planet 0, only 3 unreserved ships are left for planet 3.
    assertEquals("0 1 30\n0 2 12\ngo\n0 3 12\ngo\n", run(Fury7::main, STATE));
  }
}
