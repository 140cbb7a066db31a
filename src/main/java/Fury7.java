/*
 * Predicts arrivals of fleets in flight, then lets every owned planet holding at least twice its
 * growth rate attack predicted enemy planets and then small nearby predicted neutrals, nearest
 * first. attackSize reads the predicted owner and ship count, and kill feeds each order it issues
 * back into the target's prediction, so the next call to attackSize sees the updated figures. doit
 * runs one DoTurn per "go" line from standard input and logs ship totals to standard error.
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Fury7 {
	private static final int NOBODY = 0;
	private static final int PLAYER = 1;
	private static final int ENEMY = 2;
	public PlanetWars pw;
	int now;

	/**
	 * Zero if the planet is predicted to be owned, so kill skips it; a predicted neutral needs its
	 * current ships plus one; otherwise the predicted ships plus growth over the trip plus one,
	 * e.g. 12 predicted, growth 2, distance 3 gives 19.
	 */
	public int attackSize(Planet source, Planet dest) {
		int dist = PlanetWars.Distance(source, dest);
		int result;
		if (dest.PredictedOwner(0) == PLAYER) {
			result = 0;
		}
		else if (dest.PredictedOwner(0) == NOBODY) {
			result = dest.NumShips() + 1;
		}
		else {
			result = dest.PredictedNumShips(0) + dist * dest.GrowthRate() + 1;
		}
		return result;
	}

	public void DoTurn() {
		List<Fleet> arriving = pw.Fleets();
		int time = 0;
		// first simulate everything
		while (arriving.size() > 0) {
			// Removals go to a copy so the list being iterated is unchanged.
			List<Fleet> nextArriving = new ArrayList<Fleet>(arriving);
			for (Fleet fleet : arriving) {
				if (fleet.TurnsRemaining() == 1) {
					// simulate an attack at this planet
					pw.GetPlanet(fleet.DestinationPlanet()).PredictAttack(0,
							pw.GetPlanet(fleet.Owner()), fleet.Owner(), fleet.NumShips(), false);
					nextArriving.remove(fleet);
				}
				else {
					fleet.TimeStep();
				}
			}
			arriving = nextArriving;
			// The first pass only resolves arrivals; later passes step every planet's prediction
			// while fleets remain.
			if (time > 0 && arriving.size() > 0) {
				// step the simulation
				for (Planet planet : pw.Planets()) {
					planet.PredictedTimeStep(0);
				}
			}
			time++;
		}
		for (Planet source : pw.MyPlanets()) {
			// Growth 5 requires at least 10 ships before this planet attacks.
			if (source.NumShips() < 2 * source.GrowthRate()) {
				continue;
			}
			List<Planet> targets = pw.PredictedEnemyPlanets(0);
			Comparator<Planet> nearby = new Comparator<Planet>() {
				public int compare(Planet o1, Planet o2) {
					int dist0 = (PlanetWars.Distance(o1, source));
					int dist1 = (PlanetWars.Distance(o2, source));
					return dist0 - dist1;
				}
			};
			Collections.sort(targets, nearby);
			kill(source, targets);
			targets = new ArrayList<Planet>();
			for (Planet dest : pw.PredictedNeutralPlanets(0)) {
				// A neutral qualifies only with fewer predicted ships than half the source's, by
				// integer division, and fewer than 5 away, e.g. a source with 41 predicted ships
				// allows up to 19.
				if (dest.PredictedNumShips(0) < source.PredictedNumShips(0) / 2
						&& PlanetWars.Distance(source, dest) < 5) {
					targets.add(dest);
				}
			}
			Collections.sort(targets, nearby);
			kill(source, targets);
		}
	}

	private void kill(Planet source, List<Planet> targets) {
		for (Planet dest : targets) {
			int forceNeeded = attackSize(source, dest);
			int forceAvailable = source.NumShips() - source.ReservedShips(0);
			// Strictly more free ships than needed are required; needing 19 with 50 free sends 38.
			if (forceNeeded > 0 && forceAvailable > forceNeeded) {
				int force = Math.min(forceAvailable, forceNeeded * 2);
				pw.IssueOrder(source, dest, force);
				// Recording the order in the prediction means a target already covered by this or
				// an earlier source can come out as owned, and attackSize then returns zero.
				dest.PredictAttack(0, source, source.Owner(), force, true);
			}
		}
	}

	public void doit(String[] args) {
		now = 1;
		StringBuilder message = new StringBuilder();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		try {
			String line;
			while ((line = input.readLine()) != null) {
				message.append(line);
				message.append("\n");
				if (line.equals("go")) {
					pw = new PlanetWars(message.toString());
					message.setLength(0);
					DoTurn();
					int myShips = pw.NumShips(PLAYER);
					int enemyShips = pw.NumShips(ENEMY);
					System.err.println("End of turn " + now + ", my ships=" + myShips + ", enemy ships="
							+ enemyShips);
					pw.FinishTurn();
					now++;
				}
			}
		}
		catch (Exception e) {
			System.err.println("ERROR: Exception in bot");
			System.exit(1);
		}
	}

	public static void main(String[] args) {
		new Fury7().doit(args);
	}
}
