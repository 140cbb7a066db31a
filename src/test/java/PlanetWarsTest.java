/*
 * Parses a small state with comments, a blank line and a fleet, then checks planet numbering,
 * fleet fields, distance and ship totals.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PlanetWarsTest {
  @Test
  public void parsesPlanetsInOrderAndFleetsAndCountsShips() {
    PlanetWars pw = new PlanetWars("# a comment\nP 0 0 1 10 2# mine\n\nP 3 4.5 2 7 1\n"
                                   + "F 1 5 0 1 6 4\ngo\n");
    assertEquals(2, pw.Planets().size());
    assertEquals(1, pw.GetPlanet(1).PlanetID());
    assertEquals(2, pw.GetPlanet(1).Owner());
    assertEquals(1, pw.Fleets().get(0).DestinationPlanet());
    assertEquals(4, pw.Fleets().get(0).TurnsRemaining());
    // 5.41 rounds up to 6
    assertEquals(6, PlanetWars.Distance(pw.GetPlanet(0), pw.GetPlanet(1)));
    // Player 1 holds 10 ships on planet 0 plus the fleet's 5.
    assertEquals(15, pw.NumShips(1));
    assertEquals(7, pw.NumShips(2));
  }
}
