/*
 * Checks a planet's per-turn forecasts of ships, reserves and owner, and how an attack or a time
 * step changes them.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PlanetTest {
  @Test
  public void onlyOwnedPlanetsGrowInTheForecast() {
    // Arguments are ID, owner, ships, growth, x, y; owned, it gains 3 a turn, so 10 + 2 * 3 = 16.
    Planet owned = new Planet(0, 1, 10, 3, 0, 0);
    assertEquals(10, owned.PredictedNumShips(0));
    assertEquals(16, owned.PredictedNumShips(2));
    Planet neutral = new Planet(1, 0, 10, 3, 0, 0);
    assertEquals(10, neutral.PredictedNumShips(5));
  }

  @Test
  public void reservesShrinkBackwardsByGrowth() {
    Planet p = new Planet(0, 1, 10, 4, 0, 0);
    // Reserving 10 for turn 3 with growth 4 needs 6 at turn 2, 2 at turn 1 and 0, not -2, at turn
    // 0.
    p.ReservedShips(3, 10);
    assertEquals(0, p.ReservedShips(0));
    assertEquals(2, p.ReservedShips(1));
    assertEquals(6, p.ReservedShips(2));
    assertEquals(10, p.ReservedShips(3));
    p.ReservedShips(1, 1);
    assertEquals(2, p.ReservedShips(1));
    assertEquals(10, p.ReservedShips(3));
  }

  @Test
  public void aStrongerAttackFlipsTheOwnerAndLeavesTheSurplus() {
    Planet source = new Planet(0, 1, 40, 0, 0, 0);
    Planet dest = new Planet(1, 2, 20, 0, 3, 0);
    dest.PredictAttack(0, source, 1, 30, true);
    assertEquals(1, dest.PredictedOwner(0));
    assertEquals(10, dest.PredictedNumShips(0));
    assertEquals(10, source.NumShips());
  }

  @Test
  public void timeStepMovesTheForecastsTowardThePresent() {
    Planet p = new Planet(0, 1, 10, 3, 0, 0);
    p.ReservedShips(2, 6);
    p.PredictedOwner(2, 2);
    // Growth lifts 10 to 13, and each forecast moves one turn earlier.
    p.TimeStep();
    assertEquals(13, p.NumShips());
    assertEquals(13, p.PredictedNumShips(0));
    assertEquals(3, p.ReservedShips(0));
    assertEquals(6, p.ReservedShips(1));
    assertEquals(1, p.PredictedOwner(0));
    assertEquals(2, p.PredictedOwner(1));
  }
}
