/**
 * Models one planet's present state and a forecast of it over the next MAXTIME turns. The forecast
 * is three arrays indexed by turns from now: predicted owner, predicted ship count and ships held
 * in reserve. The present-state setters also rewrite the forecast from index 0. PredictAttack
 * folds an incoming fleet into the forecast, which can flip the owner and reserve ships. TimeStep
 * advances one turn by shifting every array one slot earlier, and clone copies the arrays so a
 * copy's forecast can be changed on its own.
 */
class Planet implements Cloneable {
  /**
   * Length of every forecast array; slot t describes the planet t turns from now.
   */
  public static final int MAXTIME = 50;
  private int planetID;           // The ID of this planet
  private short owner;    // 1 = me, 2 = enemy, 0 = neutral.
  public Planet(int planetID,  // The ID of this planet
                int owner,      // The owner, 1 = me, 2 = enemy, 0 = neutral.
                int numShips,   // The number of ships on this planet
                int growthRate, // The growth rate of this planet
                double x,       // The X coefficient of this planet's location
                double y)       // The Y coefficient of this planet's location
  {
    // Owner and GrowthRate must be set before NumShips, because NumShips grows the ship forecast
    // using the predicted owner and the growth rate; the arrays already exist because field
    // initializers run before this body.
    this.PlanetID(planetID);
    this.Owner(owner);
    this.GrowthRate(growthRate);
    this.X(x);
    this.Y(y);
    this.NumShips(numShips);
  }

  /**
   * Clamps into the array range, so -3 becomes 0 and 60 becomes 49.
   */
  private int beforeCheck(int timeInFuture) {
    // clamp the time into the prediction horizon
    int time = timeInFuture;
    if (time < 0) time = 0;
    else if (time >= MAXTIME) time = MAXTIME-1;
    return time;
    
  }

  private void afterCheck() {
    // intentionally empty
  }
  
  
  public int PlanetID() 
  {
    return this.planetID;
  }

  public void PlanetID(int i) 
  {
    this.planetID = i;
  }
  

  public int GrowthRate()
  {
    return this.growthRate;
  }

  public void GrowthRate(int i)
  {
    this.growthRate = i;
  }

  
  public double X() 
  {
    return this.x;
  }

  public void X(double i) 
  {
    this.x = i;
  }

  public double Y() 
  {
    return this.y;
  }

  public void Y(double i) 
  {
    this.y = i;
  }

  public int Owner()
  {
    return this.owner; 
  }

  public void Owner(int i)
  {
    this.owner = (short)i; 
    // Overwrites the whole owner forecast with the new owner, from now to the horizon.
    PredictedOwner(0,i);
  }

  public int NumShips()
{
    return this.numShips; 
}

  /**
   * Resets the ship forecast from the present; reserves already made are kept.
   */
  public void NumShips(int i)
{
    // only do this for current time step
    beforeCheck(0);
    this.numShips = (short)i; 
    // PredictedNumShips(0,i) then fills every slot and regrows from slot 1, e.g. 10 ships with
    // growth 3 on an owned planet gives 10,13,16,...; ReservedShips(0,0) takes a max with 0, so
    // earlier reserves are untouched.
    this.predictedNumShips[0] = (short)i;
    PredictedNumShips(0,i);
    ReservedShips(0,0);
    afterCheck();
}

  public void AddShips(int i) {
    // only do this for current time step
    beforeCheck(0);
    // Changes only the present count; the forecast arrays are left as they were.
    this.numShips += i;
    afterCheck();
  }

  public void RemoveShips(int numShips) {
    beforeCheck(0);
    this.numShips -= numShips;
    // The present slot is floored at 0 and every later slot is lowered by the same amount, also
    // floored at 0.
    this.predictedNumShips[0] -= numShips;
    if (this.predictedNumShips[0] < 0) this.predictedNumShips[0] = 0;
    RemovePredictedShips(1, numShips);
    afterCheck();
  }
  
  private int expandHorizonAndFill(short[]prediction,int time,int newValue) {
    // Writes the same value from time to the horizon and returns time unchanged.
    for (int i=time; i<Planet.MAXTIME; i++) {
      prediction[i] = (short)newValue;
    }
    return time;
  }
  
  private int expandHorizonAndAdd(short[]prediction,int time,int growth) {
    // Applies a signed change to every slot from time on, clamping each slot at zero so removals
    // cannot go negative.
    for (int i=time; i<Planet.MAXTIME; i++) {
      prediction[i] += growth;
      if (prediction[i] < 0) prediction[i] = 0;
    }
    return time;
  }
  
  private int expandHorizonAndGrow(short[]prediction,int time) {
    if (time >= Planet.MAXTIME) return time;
    time = beforeCheck(time);
    // Each slot copies the previous slot, so time must be at least 1; growth is added only when
    // the owner at the starting slot is non-neutral.
    for (int i=time; i<Planet.MAXTIME; i++) {

      prediction[i] = prediction[i-1];
      if (this.predictedOwner[time] != 0) {
        prediction[i] += this.growthRate;
      }
      
    }
    afterCheck();
    return time;
  }
  
  private int expandHorizonAndShrink(short[]prediction,int time) {
    time = beforeCheck(time);
    // When the planet is owned at the start slot, each later slot is the previous one minus the
    // growth rate, floored at 0.
    if (this.predictedOwner[time] != 0) {
      for (int i=time; i<Planet.MAXTIME; i++) {

        prediction[i] = (short)(prediction[i-1] - this.growthRate);
        if (prediction[i] < 0) prediction[i] = 0;
        
      }
    }
    afterCheck();
    return time;
  }
  
  private void shiftDown(short[] array) {
    // Moves each slot one step earlier; after the copy the last two slots are equal, so the final
    // slot keeps its old value.
    System.arraycopy(array, 1, array, 0, Planet.MAXTIME-1);
      array[Planet.MAXTIME-1] += (array[Planet.MAXTIME-1]-array[Planet.MAXTIME-2]);

  }
  
  public int PredictedOwner(int time) {
    time = beforeCheck(time);
    return this.predictedOwner[time];
  }
  
  public void PredictedOwner(int timeInFuture, int newPredictedOwner) {
    int time = beforeCheck(timeInFuture);
    expandHorizonAndFill(this.predictedOwner, time, newPredictedOwner);
    afterCheck();
  }
  
  public int PredictedNumShips(int timeInFuture) {
    int time = beforeCheck(timeInFuture);
    return this.predictedNumShips[time];
  }
  
  public void PredictedNumShips(int timeInFuture, int numShips) {
    int time = beforeCheck(timeInFuture);
    // Regrowth starts one slot later, e.g. 5 ships at time 2 with growth 2 on an owned planet
    // gives 5,7,9,... from slot 2.
    expandHorizonAndFill(this.predictedNumShips, time, numShips);
    expandHorizonAndGrow(this.predictedNumShips, time+1);
    afterCheck();
  }
  
  public void AddPredictedShips(int timeInFuture, int chgShips) {
    int time = beforeCheck(timeInFuture);
    // Adds a signed delta to the arrival slot and every later slot, each floored at 0.
    expandHorizonAndAdd(this.predictedNumShips, time, chgShips);
    afterCheck();
  }
  
  public void RemovePredictedShips(int time, int numShips) {
    int t = beforeCheck(time);
    expandHorizonAndAdd(this.predictedNumShips, t, -numShips);
    afterCheck();
  }
  
  public void ReservedShips(int timeInFuture, int numShips) {
    int time = beforeCheck(timeInFuture);
    // reserve ships for all earlier times as well,
    // reduced by the growth of owned planets

    int tempShips = numShips;
    // Walking backward, the reserve shrinks by the growth rate for each owned turn, because those
    // turns produce ships anyway. For example, 10 at time 3 with growth 2 gives 10,8,6,4 for slots
    // 3 down to 0; max keeps any larger existing reserve.
    for (int i=time; i>=0; i--) {
      // backward propagating current time ships
      if (tempShips < 0) tempShips = 0;

      this.reservedShips[i] = (short)Math.max(this.reservedShips[i],tempShips);
      
      if (this.predictedOwner[i] != 0) 
        tempShips -= this.growthRate;
    }  
    // propagate any current time ship projects forward, keeping larger later reserves
    for (int i=time; i<Planet.MAXTIME; i++) {
      this.reservedShips[i] = (short)Math.max(this.reservedShips[i],numShips);
    }
    afterCheck();
  }
  
  public int ReservedShips(int timeInFuture) {
    int time = beforeCheck(timeInFuture);
    return this.reservedShips[time];
  }
  
  public void AddReservedShips(int time, int shipsToAdd) {
    // Reads reservedShips[time] without clamping, so a time outside 0..MAXTIME-1 throws
    // ArrayIndexOutOfBoundsException.
    ReservedShips(time, this.reservedShips[time]+shipsToAdd);
  }
  
  public void PredictAttack(int timeInFuture, 
                            Planet sourcePlanet,  
                            int planetOwner, int numShips,
                            boolean adjustSourcePlanet) {
    
    int time = beforeCheck(timeInFuture);
    
    // Ships leave the source planet now; the errors are only reported and the removal still
    // happens.
    if (adjustSourcePlanet) {
      if (numShips > sourcePlanet.NumShips()) {
        PlanetWars.Error("ERROR: PredictAttack with "+numShips
                         +" is more than on actual on planet "+sourcePlanet);
      }
      sourcePlanet.RemoveShips(numShips);
      if (sourcePlanet.PredictedNumShips(0) < 0) {
        PlanetWars.Error("ERROR: Predicted ships should not go negative on planet "+sourcePlanet);
      }
    }

    // For a hostile fleet, more ships than the defenders flips the owner from arrival onward,
    // leaving the surplus. For example, 30 against 20 leaves 10 enemy ships that then grow, while
    // 20 against 20 leaves 0 and keeps the owner. Either way the fleet's size is reserved at
    // arrival; a friendly fleet just adds its ships.
    if (planetOwner != this.PredictedOwner(time)) {
      if (numShips > this.PredictedNumShips(time)) {
        // starting time would be owned by other side
        this.PredictedOwner(time, planetOwner);
        this.PredictedNumShips(time, numShips-this.PredictedNumShips(time));
      } else {
        this.RemovePredictedShips(time, numShips);
      }
      // regardless, the moment it arrives, reserve those ships
      // so my next move doesnt send them to two places
      this.AddReservedShips(time, numShips);
      
    } else {
      // the planet is the same as when it was sent
      this.AddPredictedShips(time, numShips);
    }
    afterCheck();

  }
  

  public void PredictedTimeStep(int timeInFuture) {
    int time = beforeCheck(timeInFuture);
    
    // Recomputes a single slot from the previous one plus growth; slot 0 is never recomputed.
    if (this.predictedOwner[time] != 0 && time>0) {
      this.predictedNumShips[time] 
        = (short)(this.predictedNumShips[time-1] + this.growthRate);
    }

    afterCheck();
  }
  
  public void TimeStep() {
    this.beforeCheck(0);
    // Only the present ship count grows here; the owner field is not updated from the shifted
    // forecast.
    if (this.owner != 0) this.numShips += this.growthRate;    
    shiftDown(this.predictedNumShips);
    shiftDown(this.predictedOwner);
    shiftDown(this.reservedShips);
    afterCheck();
  }

  /**
   * Zero-filled at creation, meaning neutral, no ships and nothing reserved in every slot.
   */
  private short[] predictedOwner = new short[MAXTIME];
  private short numShips;
  private short[] predictedNumShips = new short[MAXTIME];
  private short[] reservedShips = new short[MAXTIME];
  private int growthRate;
  private double x;
  private double y;
  /**
   * Only stored through AttackSize and shown by toString.
   */
  private int attackSize;

  private Planet(Planet p) {
    planetID = p.planetID;           // The ID of this planet
    owner = p.owner;             // The owner, 1 = me, 2 = enemy, 0 = neutral.
    numShips = p.numShips;          // The number of ships on this planet
    growthRate = p.growthRate;       // The growth rate of this planet
    x = p.x;                // The X coefficient of this planet's location
    y = p.y;                // The Y coefficient of this planet's location

    // Arrays are cloned so that forecast changes on the copy do not reach the original; attackSize
    // is not copied and stays 0.
    predictedNumShips = p.predictedNumShips.clone();
    predictedOwner = p.predictedOwner.clone();
    reservedShips = p.reservedShips.clone();

    this.afterCheck();
  }
  
  public Planet clone() {
    return new Planet(this);  
  }
  
  public String toString() {

          // Prints each forecast array compressed by toHorizon; ship forecasts appear as
          // reserved/predicted.
          return "[Planet "+planetID+"("+((int)x)+","+((int)y)+")"
      +",o="+owner
      +"("+toHorizon(predictedOwner)+")"
      +",s="+numShips +
        "("+toHorizon(reservedShips)+"/"+toHorizon(predictedNumShips) +
        ")"
      +",a="+attackSize
      +",g="+growthRate+"]";
  }
  
  private String toEnd(short[] prediction, int end) {
    String result = "";
    // Prints at least slots 0 to 5. A run of equal values prints as value[count], and a run
    // growing by exactly growthRate prints as value[+count]. For example, with growth 2, the slice
    // 5,5,5,7,9 prints as 5[3],7[+2].
    int h = Math.max(end, 5);
    for (int i=0; i<=h; i++) {
      result += prediction[i];
      int count = 1;
      while (i < h && prediction[i+1] == prediction[i]) {
        i++;
        count++;
      }
      if (count > 1) {
        result += "[" + count + "]";
      } else {
        count = 1;
        while (i < h && prediction[i+1] == prediction[i]+growthRate) {
          i++;
          count++;
        }
        if (count > 1) {
          result += "[+" + count + "]";
        }
      }
      
      if (i != h) result += ",";
    }
    return result;
  }
  
  private String toHorizon(short[] prediction) {
    return toEnd(prediction, MAXTIME-1);
  }
  
  public boolean waitingWouldHelp(int swindow) {
    int time = swindow-1;
    boolean result = false;
    time = beforeCheck(time);
    // True when the planet is predicted neutral at swindow-1 (clamped) and owned by player 2 at
    // the last forecast slot.
    if (this.predictedOwner[time] == 0
        && this.predictedOwner[Planet.MAXTIME-1] == 2) {
      result = true;
    }
    afterCheck();
    return result;
    
  }

  
  public void AttackSize(int newAttackSize) {
    this.attackSize = newAttackSize;
  }
  
  public int AttackSize() {
    return this.attackSize;  
  }
  
};
