/*
 * Applies one fixed, straight-line boolean circuit to the many fields of a shared BitsliceState,
 * using only AND, OR, XOR, NOT and AND-NOT, with no branches, loops or lookups. The constructor
 * binds the state object, and each transform call reads and rewrites its fields in place, so the
 * effect is left in that object and repeated calls keep mixing the same fields. The circuit runs
 * in stages: a field is XOR-accumulated, then serves as the mask for the next block of updates,
 * which in turn accumulate the next such field. Many fields double as scratch and are overwritten
 * several times, so statement order is part of the logic.
 */
package unnamed;

/**
 * Holds one BitsliceState reference and exposes the circuit through BlockTransform; being final,
 * transform cannot be replaced by a subclass.
 */
final class StateMixer implements BlockTransform {

    /**
     * Refers to the caller's object rather than a copy, so every update made in transform is
     * visible to any other holder of it, and two mixers built on the same object mix the same
     * fields.
     */
    private BitsliceState state;

    /**
     * Stores the reference only; a null state is accepted here and fails with a
     * NullPointerException at the first field access inside transform.
     */
    StateMixer(BitsliceState state) {
        this.state = state;
    }

    @Override
    public final void transform (byte[] input, byte[] output) {
        // tE is recomputed from tR and tA a few steps below, so the value formed here survives
        // only long enough to feed the uJ update that follows.
        state.tE = state.vu ^ state.tE;
        state.uJ = state.tE ^ state.uJ;
        // This reads sJ before sJ is replaced by uR ^ tq near the end of the method, so it sees
        // the incoming sJ value.
        state.uJ = state.sJ | state.uJ;
        state.vi = state.th | state.vi;
        state.vi = state.tR ^ state.vi;
        // tW is briefly accumulated from vi and passed into ts, then immediately reused as scratch
        // for sy & ts; swapping these steps would push the scratch value into ts instead.
        state.tW = state.vi ^ state.tW;
        state.ts = state.tW ^ state.ts;
        state.tW = state.sy & state.ts;
        state.vi = state.tW ^ state.tA;
        // tR = ts ^ sy and tE = tR ^ tA together give the per-bit parity of ts, sy and tA; with
        // all three bits set, tR is 0 and tE is 1.
        state.tR = state.ts ^ state.sy;
        state.tE = state.tR ^ state.tA;
        // The pair computes vu = tE ^ (tR & ~tc), a pattern repeated throughout: where tc is 1 the
        // masked term is 0 and vu equals tE; where tc is 0 and tR is 1, tE is inverted, so tE=1
        // yields vu=0.
        state.vu = state.tR & ~state.tc;
        state.vu = state.tE ^ state.vu;
        // Combined with the next step this gives tL = tc & ~(tA & tR): a bit is 1 only where tc is
        // 1 and tA and tR are not both 1.
        state.tL = state.tA & state.tR;
        state.tL = state.tc & ~state.tL;
        // tF feeds the chained XOR into tM and then uW; tM is overwritten from tc and uu soon
        // after, so only uW keeps this contribution.
        state.tF = state.ts | state.sy;
        state.tM = state.tF ^ state.tM;
        state.uW = state.tM ^ state.uW;
        state.uu = state.ts ^ state.uu;
        state.tM = state.tc & ~state.uu;
        state.tF = state.sy & ~state.ts;
        state.vy = state.tF ^ state.vy;
        state.uY = state.vy & state.tc;
        state.uY = state.tE ^ state.uY;
        // Since tF was just set to sy & ~ts, um = sy & ~tF reduces to sy & ts; for sy=1, ts=1, tF
        // is 0 and um is 1.
        state.um = state.sy & ~state.tF;
        state.uV = state.tA & ~state.um;
        state.uV = state.tW ^ state.uV;
        state.uB = state.um ^ state.uB;
        state.uv = state.uB ^ state.uv;
        // These four steps give uB = tE ^ ((tA | tF) & tc), because tF ^ (tA & ~tF) equals tA |
        // tF; for tF=0, tA=1, tc=1 the masked term is 1 and tE is inverted.
        state.uB = state.tA & ~state.tF;
        state.uB = state.tF ^ state.uB;
        state.uB = state.uB & state.tc;
        state.uB = state.tE ^ state.uB;
        state.tW = state.tA & state.tF;
        state.tM = state.tW ^ state.tM;
        state.tW = state.tA & ~state.tF;
        state.tW = state.ts ^ state.tW;
        state.tW = state.tc & ~state.tW;
        state.tW = state.uV ^ state.tW;
        // uV = ts & ~sy is the shared input for the ua, vi, tE, vG and uu blocks below and is
        // overwritten only after its last such use; moving that overwrite earlier would change all
        // of them.
        state.uV = state.ts & ~state.sy;
        // uV | sy reduces to ts | sy here because uV excludes the bits where sy is set.
        state.ua = state.uV | state.sy;
        state.ua = state.tA & state.ua;
        state.ua = state.tR ^ state.ua;
        state.ua = state.tc & state.ua;
        state.ua = state.vi ^ state.ua;
        state.vi = state.tA & state.uV;
        state.vi = state.ts ^ state.vi;
        state.tL = state.vi ^ state.tL;
        state.tR = state.tc & ~state.vi;
        state.tR = state.tE ^ state.tR;
        state.tE = state.tA & state.uV;
        state.tE = state.tE & state.tc;
        state.vG = state.uV ^ state.vG;
        state.ug = state.vG & ~state.tc;
        state.ug = state.uu ^ state.ug;
        state.vG = state.tc | state.vG;
        state.vG = state.vy ^ state.vG;
        state.uu = state.tA & state.uV;
        state.uu = state.tF ^ state.uu;
        state.uu = state.tc | state.uu;
        state.uu = state.vi ^ state.uu;
        state.vi = state.tA & ~state.uV;
        state.vi = state.uV ^ state.vi;
        state.vi = state.tc & state.vi;
        state.vi = state.ts ^ state.vi;
        state.uV = state.tA & state.uV;
        state.uV = state.sy ^ state.uV;
        state.uV = state.tc | state.uV;
        state.uV = state.vy ^ state.uV;
        state.vy = state.tA & state.ts;
        state.vy = state.um ^ state.vy;
        state.tE = state.vy ^ state.tE;
        // vy captures sR & th before both sR and th are replaced further down; it is read
        // unchanged again when tN and vy are rebuilt from vy & ~sZ.
        state.vy = state.sR & state.th;
        state.vH = state.vy ^ state.vH;
        state.vH = state.tD & state.vH;
        state.vH = state.un ^ state.vH;
        state.vc = state.vH ^ state.vc;
        state.vH = state.vy & ~state.sZ;
        state.vH = state.uC ^ state.vH;
        state.vH = state.tD & ~state.vH;
        state.vH = state.uH ^ state.vH;
        state.vH = state.sB | state.vH;
        state.vH = state.vt ^ state.vH;
        // vD and then tk accumulate the vH chain; from here tk is the mask for the following
        // block, where each field is ANDed, AND-NOTed or ORed with tk before an XOR.
        state.vD = state.vH ^ state.vD;
        state.tk = state.vD ^ state.tk;
        state.uv = state.tk & ~state.uv;
        state.uv = state.uu ^ state.uv;
        state.uv = state.uv & state.tI;
        state.tM = state.tk & ~state.tM;
        state.tM = state.tL ^ state.tM;
        state.tL = state.sz | state.tk;
        state.tL = state.uN ^ state.tL;
        state.tL = state.sM | state.tL;
        state.uu = state.tk & state.tG;
        state.uu = state.sz ^ state.uu;
        state.uu = state.sM | state.uu;
        // sz is replaced here after its last use as an input to tL and uu above; the new value is
        // folded into uu, and the incoming sz is no longer available.
        state.sz = state.vo & ~state.tk;
        state.sz = state.tX ^ state.sz;
        state.uu = state.sz ^ state.uu;
        state.uu = state.uu & ~state.sE;
        // ux, uo, uL, tN, ub, uO, vb, tY, tC and uF are each combined with tk in place, so their
        // incoming values enter the circuit once, at these points, and are then overwritten.
        state.ux = state.ux | state.tk;
        state.ux = state.tu ^ state.ux;
        state.ux = state.sM | state.ux;
        state.tW = state.tk & state.tW;
        state.tW = state.vG ^ state.tW;
        state.uo = state.uo & ~state.tk;
        state.uo = state.tX ^ state.uo;
        state.tU = state.uo ^ state.tU;
        state.uL = state.uL & ~state.tk;
        state.uL = state.tc ^ state.uL;
        state.uL = state.uL & ~state.sM;
        state.tN = state.tN & ~state.tk;
        state.tN = state.sM | state.tN;
        state.uW = state.tk & ~state.uW;
        state.uW = state.tE ^ state.uW;
        state.uW = state.tI & ~state.uW;
        state.uW = state.tM ^ state.uW;
        // tH accumulates uW here and from this point is read as a mask by the tb and sF stages,
        // which therefore see the updated value.
        state.tH = state.uW ^ state.tH;
        state.ub = state.ub ^ state.tk;
        state.vn = state.ub ^ state.vn;
        state.vi = state.tk & ~state.vi;
        state.vi = state.tR ^ state.vi;
        state.uv = state.vi ^ state.uv;
        state.sH = state.uv ^ state.sH;
        state.uO = state.uO & ~state.tk;
        state.uO = state.uN ^ state.uO;
        state.tL = state.uO ^ state.tL;
        state.tL = state.tL & ~state.sE;
        state.tL = state.vn ^ state.tL;
        state.ur = state.tL ^ state.ur;
        state.tL = state.vd | state.ur;
        state.uY = state.tk & state.uY;
        state.uY = state.uB ^ state.uY;
        state.uY = state.tI & ~state.uY;
        state.tO = state.tk & state.tO;
        state.tO = state.sM | state.tO;
        state.ug = state.tk & ~state.ug;
        state.ug = state.ua ^ state.ug;
        state.ug = state.tI & state.ug;
        state.ug = state.tW ^ state.ug;
        state.uQ = state.ug ^ state.uQ;
        state.uV = state.tk & ~state.uV;
        state.uV = state.vu ^ state.uV;
        state.uY = state.uV ^ state.uY;
        // XOR with sJ acts as a per-bit conditional inversion: where sJ is 1 the bit of uY flips,
        // where it is 0 the bit passes through.
        state.uY = state.uY ^ state.sJ;
        state.vb = state.vb & ~state.tk;
        state.vb = state.tc ^ state.vb;
        state.uL = state.vb ^ state.uL;
        state.uL = state.sE | state.uL;
        state.uL = state.tU ^ state.uL;
        // tb accumulates uL; tU then becomes tb ^ (tH | tb), which equals tH & ~tb, so tH=1, tb=0
        // gives 1 and any bit with tb=1 gives 0.
        state.tb = state.uL ^ state.tb;
        state.uL = state.tH | state.tb;
        state.tU = state.tH | state.tb;
        state.tU = state.tb ^ state.tU;
        // vb, uV and vu all start as tb & ~tH; they are kept in separate fields because each is
        // later combined with a different value (vi, vy and sF respectively).
        state.vb = state.tb & ~state.tH;
        state.uV = state.tb & ~state.tH;
        state.vu = state.tb & ~state.tH;
        state.tY = state.tY | state.tk;
        state.tY = state.vo ^ state.tY;
        state.ux = state.tY ^ state.ux;
        state.tC = state.tC | state.tk;
        state.tO = state.tC ^ state.tO;
        state.tO = state.sE | state.tO;
        state.tO = state.ux ^ state.tO;
        // tB accumulates tO, and tO is immediately reused as scratch for tB & ~tl; the td stage
        // later reads tB as one of its masks.
        state.tB = state.tO ^ state.tB;
        state.tO = state.tB & ~state.tl;
        state.uF = state.uF | state.tk;
        state.uF = state.tu ^ state.uF;
        state.tN = state.uF ^ state.tN;
        state.uu = state.tN ^ state.uu;
        // tx is accumulated before uu is reused as scratch for uQ & ~tx, so the mask reflects the
        // updated tx.
        state.tx = state.uu ^ state.tx;
        state.uu = state.uQ & ~state.tx;
        // tN and vy both start from vy & ~sZ; vy is overwritten second so that tN reads the
        // original vy, and both uses read sZ before it is cleared with th.
        state.tN = state.vy & ~state.sZ;
        state.tN = state.tD & state.tN;
        state.vy = state.vy & ~state.sZ;
        state.vy = state.us ^ state.vy;
        state.tN = state.vy ^ state.tN;
        state.tN = state.sB | state.tN;
        state.tN = state.vF ^ state.tN;
        state.uJ = state.tN ^ state.uJ;
        // sW accumulates uJ and drives the next stage together with sA, vs, ve, te and sO; their
        // combinations are mixed in scratch fields and later folded into sR, uj and sN.
        state.sW = state.uJ ^ state.sW;
        state.uJ = state.ve | state.sW;
        state.tN = state.sA | state.sW;
        state.vF = state.tN & ~state.vs;
        state.vy = state.ve | state.tN;
        state.us = state.tN & ~state.vs;
        state.uF = state.tN & ~state.sA;
        state.tu = state.vs | state.tN;
        state.ux = state.sW ^ state.sA;
        state.tC = state.vs | state.ux;
        state.tC = state.sW ^ state.tC;
        state.tY = state.ux & ~state.ve;
        state.uI = state.ux ^ state.uI;
        state.uI = state.uI & ~state.ve;
        state.uI = state.tC ^ state.uI;
        // tC = ux ^ (vs | ux) reduces to vs & ~ux; with vs=1, ux=0 the bit is 1, and every bit
        // with ux=1 is 0.
        state.tC = state.vs | state.ux;
        state.tC = state.ux ^ state.tC;
        state.vy = state.tC ^ state.vy;
        state.vy = state.te | state.vy;
        state.vy = state.uI ^ state.vy;
        state.vy = state.vy & ~state.tm;
        state.uI = state.ux ^ state.vs;
        state.tC = state.sO & state.sW;
        state.vo = state.sW ^ state.te;
        state.ug = state.vo ^ state.sO;
        state.tW = state.te | state.sW;
        state.ua = state.sO & ~state.tW;
        state.vx = state.ua ^ state.vx;
        state.vx = state.sG & ~state.vx;
        state.tW = state.sO & ~state.tW;
        state.ua = state.sW & ~state.sA;
        state.uB = state.ua & ~state.vs;
        state.uB = state.uF ^ state.uB;
        state.uB = state.ve | state.uB;
        state.us = state.ua ^ state.us;
        state.us = state.us & ~state.ve;
        state.vn = state.ua & ~state.vs;
        state.vn = state.sW ^ state.vn;
        state.uB = state.vn ^ state.uB;
        state.ua = state.ua & ~state.vs;
        state.ua = state.ux ^ state.ua;
        state.uw = state.ua ^ state.uw;
        state.uw = state.uw & ~state.te;
        state.uw = state.uB ^ state.uw;
        state.uw = state.uw | state.tm;
        // With uB = sW & sA, the next step gives ua = sA & ~sW; for sA=1, sW=0 ua is 1.
        state.uB = state.sW & state.sA;
        state.ua = state.sA & ~state.uB;
        state.ux = state.vs | state.ua;
        state.ux = state.uF ^ state.ux;
        state.ux = state.ux & ~state.ve;
        state.uF = state.vs | state.ua;
        state.uJ = state.uF ^ state.uJ;
        state.uJ = state.uJ & ~state.te;
        state.uF = state.ve | state.uF;
        state.uF = state.uI ^ state.uF;
        state.tu = state.ua ^ state.tu;
        state.tY = state.tu ^ state.tY;
        state.tY = state.tY & ~state.te;
        state.tu = state.tu & ~state.ve;
        state.tu = state.sW ^ state.tu;
        state.tY = state.tu ^ state.tY;
        state.tY = state.tm | state.tY;
        state.tu = state.uB & ~state.vs;
        state.tu = state.uB ^ state.tu;
        state.tu = state.tu & ~state.ve;
        state.vF = state.uB ^ state.vF;
        state.vF = state.vF ^ state.ve;
        state.ua = state.vs | state.uB;
        state.ua = state.tN ^ state.ua;
        state.us = state.ua ^ state.us;
        state.uB = state.uB & ~state.vs;
        state.uB = state.sW ^ state.uB;
        state.tu = state.uB ^ state.tu;
        state.tu = state.tu & ~state.te;
        state.tu = state.vF ^ state.tu;
        state.tY = state.tu ^ state.tY;
        // sR is updated here after its use with th in the tk stage and before its use with tV and
        // tD, so those two groups of reads see different sR values.
        state.sR = state.tY ^ state.sR;
        state.tY = state.sA & ~state.sW;
        state.uz = state.tY ^ state.uz;
        state.uU = state.uz ^ state.uU;
        state.uU = state.te | state.uU;
        state.uU = state.us ^ state.uU;
        state.uw = state.uU ^ state.uw;
        // uj accumulates uw; the fields built next from uj | ur and ur & ~uj are copies that later
        // stages modify independently.
        state.uj = state.uw ^ state.uj;
        state.uw = state.uj | state.ur;
        state.uU = state.ur & ~state.uj;
        state.us = state.uj | state.ur;
        state.tu = state.vd & state.us;
        state.tu = state.uU ^ state.tu;
        state.tu = state.sH | state.tu;
        state.us = state.us & ~state.sH;
        state.vF = state.ur & ~state.uj;
        state.uB = state.uj | state.ur;
        state.ua = state.uj | state.ur;
        state.tN = state.uj | state.ur;
        // XOR with ur after the OR leaves tN = uj & ~ur, the bits set in uj but not in ur.
        state.tN = state.ur ^ state.tN;
        state.ux = state.uz ^ state.ux;
        state.ux = state.ux ^ state.te;
        state.vy = state.ux ^ state.vy;
        // tj accumulates vy and, with tb and tH, is the mask set for the block that rebuilds uV,
        // ux, uz, uI, vn, uO, uN, uv, vi, tR, ub, uW, tM, tE and uo.
        state.tj = state.vy ^ state.tj;
        state.vy = state.tj ^ state.tb;
        state.uV = state.vy ^ state.uV;
        state.ux = state.vy & ~state.tH;
        state.ux = state.tj ^ state.ux;
        state.uz = state.vy ^ state.tH;
        state.uI = state.tj & state.tb;
        state.uL = state.uI ^ state.uL;
        // uI = tb & ~tj, so vn = tb & ~uI reduces to tb & tj.
        state.uI = state.tb & ~state.tj;
        state.vn = state.tb & ~state.uI;
        state.uO = state.uI & ~state.tH;
        state.uO = state.tb ^ state.uO;
        state.uN = state.uI ^ state.tH;
        state.uv = state.uI & ~state.tH;
        state.uv = state.tj ^ state.uv;
        state.vi = state.tj & ~state.tb;
        state.vb = state.vi ^ state.vb;
        // tR = vi ^ (tH | vi) reduces to tH & ~vi; ub keeps the plain OR.
        state.tR = state.tH | state.vi;
        state.tR = state.vi ^ state.tR;
        state.ub = state.tH | state.vi;
        state.uW = state.vi & ~state.tH;
        state.vi = state.tb | state.vi;
        state.tM = state.vi & ~state.tH;
        state.vi = state.vi & ~state.tH;
        state.vi = state.vn ^ state.vi;
        state.tE = state.tb | state.tj;
        state.tM = state.tE ^ state.tM;
        state.uo = state.tH | state.tE;
        state.uo = state.vy ^ state.uo;
        state.tY = state.tY & ~state.ve;
        state.uJ = state.tY ^ state.uJ;
        state.uJ = state.tm | state.uJ;
        state.tY = state.te | state.tY;
        state.tY = state.uF ^ state.tY;
        state.uJ = state.tY ^ state.uJ;
        // sN accumulates uJ; it is later used as an OR or AND-NOT mask in the sF stage, forcing
        // bits to 1 or 0 where it is set.
        state.sN = state.uJ ^ state.sN;
        state.uJ = state.sW & state.te;
        state.tC = state.uJ ^ state.tC;
        state.uJ = state.sO & state.uJ;
        state.tY = state.te & ~state.sW;
        state.uF = state.tY | state.sy;
        state.uF = state.tC ^ state.uF;
        state.uF = state.sG & ~state.uF;
        state.tC = state.te & ~state.tY;
        state.tX = state.tC & ~state.sy;
        state.vG = state.sO & ~state.tC;
        state.vG = state.sW ^ state.vG;
        state.tC = state.sy | state.tC;
        state.tC = state.sW ^ state.tC;
        state.tC = state.sG & ~state.tC;
        // sz and vG both take sO & tY; they are separate because sz later feeds vD and vG is XORed
        // with vD.
        state.sz = state.sO & state.tY;
        state.uy = state.tY ^ state.uy;
        state.uy = state.uy | state.sy;
        state.uy = state.vG ^ state.uy;
        state.vG = state.sO & state.tY;
        state.uJ = state.tY ^ state.uJ;
        state.vD = state.sW & ~state.te;
        state.vH = state.sO & state.vD;
        state.vH = state.tY ^ state.vH;
        state.tY = state.vH | state.sy;
        state.tY = state.tP ^ state.tY;
        state.vH = state.vH | state.sy;
        state.vH = state.uJ ^ state.vH;
        state.uF = state.vH ^ state.uF;
        state.uF = state.uF & ~state.tI;
        state.vG = state.vD ^ state.vG;
        state.tW = state.vD ^ state.tW;
        state.vH = state.sy | state.tW;
        state.vH = state.ug ^ state.vH;
        state.tC = state.vH ^ state.tC;
        state.tX = state.tW ^ state.tX;
        state.tX = state.sG & ~state.tX;
        state.tX = state.uy ^ state.tX;
        state.tW = state.sG & state.tW;
        state.tW = state.tT ^ state.tW;
        state.tW = state.tI | state.tW;
        state.tW = state.tX ^ state.tW;
        // tn accumulates the tW chain, and tW is then reused as scratch for the td stage below.
        state.tn = state.tW ^ state.tn;
        state.vD = state.te | state.vD;
        state.tW = state.vD & ~state.sy;
        state.tW = state.vG ^ state.tW;
        state.tW = state.sG & ~state.tW;
        state.tW = state.tY ^ state.tW;
        state.tW = state.tI & ~state.tW;
        state.tW = state.tC ^ state.tW;
        // td accumulates tW and, with tB, tl and tH, drives the next stage, whose results are
        // later selected by tJ.
        state.td = state.tW ^ state.td;
        state.tW = state.tB & state.td;
        // tY = td ^ tl is the per-bit difference of the two; it is reused in um, uc and vI.
        state.tY = state.td ^ state.tl;
        state.tW = state.tY ^ state.tW;
        state.vG = state.tB & ~state.tY;
        state.vG = state.td ^ state.vG;
        // tB & ~td is formed into several fields (tX, tT, um, vz, ud) because each is then
        // combined with a different value.
        state.tX = state.tB & ~state.td;
        state.tT = state.tB & ~state.td;
        state.uy = state.td & ~state.tH;
        state.vH = state.td & ~state.uy;
        state.uJ = state.tH & state.td;
        // tP = td & ~tl, so uC = tP | tl reduces to td | tl.
        state.tP = state.td & ~state.tl;
        state.vt = state.tB & state.tP;
        state.uH = state.tB & state.tP;
        state.uC = state.tP | state.tl;
        state.un = state.tB & state.uC;
        state.un = state.tP ^ state.un;
        state.uC = state.tB & state.uC;
        state.um = state.tl & state.td;
        state.vt = state.um ^ state.vt;
        state.tF = state.tB & state.um;
        state.tT = state.um ^ state.tT;
        state.um = state.tB & ~state.td;
        state.um = state.tY ^ state.um;
        state.tS = state.tH & ~state.td;
        state.ta = state.td | state.tS;
        // vp = tl & ~td, so uk = tl & ~vp reduces to tl & td; with tl=1, td=1, vp is 0 and uk is
        // 1.
        state.vp = state.tl & ~state.td;
        state.uc = state.tB & state.vp;
        state.uc = state.tY ^ state.uc;
        state.uM = state.tB & state.vp;
        state.uk = state.tl & ~state.vp;
        state.tO = state.uk ^ state.tO;
        state.vr = state.tB & ~state.uk;
        state.vr = state.tl ^ state.vr;
        state.tF = state.uk ^ state.tF;
        state.vp = state.tB & state.vp;
        state.vp = state.tl ^ state.vp;
        state.uE = state.tH ^ state.td;
        state.vz = state.tB & ~state.td;
        state.vz = state.td ^ state.vz;
        state.ud = state.td | state.tl;
        state.tX = state.ud ^ state.tX;
        state.vI = state.tB & ~state.ud;
        state.vI = state.tY ^ state.vI;
        state.uM = state.ud ^ state.uM;
        state.uH = state.ud ^ state.uH;
        state.ud = state.tB & ~state.td;
        state.ud = state.tl ^ state.ud;
        state.tY = state.sO & state.vD;
        state.tY = state.sy & state.tY;
        state.tY = state.ug ^ state.tY;
        state.vh = state.tY ^ state.vh;
        state.uF = state.vh ^ state.uF;
        state.ue = state.uF ^ state.ue;
        state.vD = state.sO & state.vD;
        state.vD = state.vo ^ state.vD;
        state.vD = state.vD | state.sy;
        state.vD = state.sz ^ state.vD;
        state.vx = state.vD ^ state.vx;
        state.vx = state.tI | state.vx;
        state.vx = state.tC ^ state.vx;
        state.vx = state.vx ^ state.sZ;
        // uf is rebuilt from th, vf, tp and tV and accumulated into sS; uf is then reused as
        // scratch for sS & sC.
        state.uf = state.uf & ~state.th;
        state.uf = state.vf ^ state.uf;
        state.uf = state.tp & ~state.uf;
        state.uf = state.tV ^ state.uf;
        state.sS = state.uf ^ state.sS;
        // Since uf = sS & sC, tV = sC & ~uf reduces to sC & ~sS.
        state.uf = state.sS & state.sC;
        state.tV = state.sC & ~state.uf;
        state.tp = state.ti & state.uf;
        state.tp = state.uf ^ state.tp;
        state.vf = state.ti & ~state.uf;
        state.vf = state.uf ^ state.vf;
        state.vf = state.sK & state.vf;
        state.tC = state.ti & ~state.uf;
        state.tC = state.tV ^ state.tC;
        state.tC = state.sK & ~state.tC;
        // tV and vD read the current uf before uf itself is overwritten with ti & ~uf; putting
        // that overwrite first would change both.
        state.tV = state.ti & ~state.uf;
        state.vD = state.ti & state.uf;
        state.uf = state.ti & ~state.uf;
        // sz = sS ^ sC and vf = sS | sC later serve as the two combined masks for the ti and sK
        // updates.
        state.sz = state.sS ^ state.sC;
        state.vo = state.sK & ~state.sz;
        state.vo = state.tp ^ state.vo;
        state.vo = state.uR | state.vo;
        state.vD = state.sz ^ state.vD;
        state.vf = state.vD ^ state.vf;
        state.vD = state.sK & ~state.sz;
        state.tp = state.ti & state.sz;
        state.tp = state.sC ^ state.tp;
        state.tC = state.tp ^ state.tC;
        state.tp = state.ti & state.sz;
        state.tp = state.sS ^ state.tp;
        state.uF = state.sK & ~state.tp;
        state.uF = state.sS ^ state.uF;
        state.uF = state.uF & ~state.uR;
        state.vh = state.sK & ~state.tp;
        state.vh = state.tV ^ state.vh;
        state.vh = state.uR | state.vh;
        state.vh = state.vf ^ state.vh;
        state.vf = state.sS | state.sC;
        state.tV = state.ti & state.vf;
        state.tV = state.sC ^ state.tV;
        state.tV = state.sK | state.tV;
        state.tV = state.tp ^ state.tV;
        state.vo = state.tV ^ state.vo;
        // tV takes uT & vo before vo is ORed with uT; reversing these two steps would make tV
        // equal uT.
        state.tV = state.uT & state.vo;
        state.vo = state.vo | state.uT;
        state.tp = state.ti & ~state.vf;
        state.tp = state.sz ^ state.tp;
        state.vD = state.tp ^ state.vD;
        state.vD = state.vD & ~state.uR;
        state.vD = state.tC ^ state.vD;
        state.tC = state.vD & ~state.uT;
        state.tC = state.vh ^ state.tC;
        // tJ accumulates tC and selects the td-stage results: each is ANDed or AND-NOTed with tJ,
        // then ORed with or masked by uj before being merged.
        state.tJ = state.tC ^ state.tJ;
        state.tC = state.tJ & ~state.um;
        state.tC = state.vG ^ state.tC;
        state.tC = state.uj | state.tC;
        state.uk = state.tJ & ~state.uk;
        state.uk = state.uC ^ state.uk;
        state.un = state.un | state.tJ;
        state.un = state.vr ^ state.un;
        state.uC = state.tJ & state.uH;
        state.uC = state.tO ^ state.uC;
        state.ud = state.tJ & state.ud;
        state.ud = state.vI ^ state.ud;
        // OR with uj forces each bit to 1 where uj is 1, whereas AND-NOT with uj forces it to 0;
        // the stage uses both forms.
        state.ud = state.uj | state.ud;
        state.vG = state.tl & ~state.tJ;
        state.vG = state.vt ^ state.vG;
        state.tp = state.tJ & ~state.uH;
        state.tp = state.um ^ state.tp;
        state.tp = state.tp & ~state.uj;
        state.tp = state.uC ^ state.tp;
        state.uC = state.tJ & state.vt;
        state.uC = state.vt ^ state.uC;
        state.uC = state.uj | state.uC;
        state.uC = state.uk ^ state.uC;
        state.uM = state.tJ & ~state.uM;
        state.uM = state.td ^ state.uM;
        state.uM = state.uM & ~state.uj;
        state.uM = state.un ^ state.uM;
        state.tT = state.tJ & state.tT;
        state.tT = state.vr ^ state.tT;
        state.tT = state.tT & ~state.uj;
        state.vr = state.tX | state.tJ;
        state.vr = state.uH ^ state.vr;
        state.vr = state.vr & ~state.uj;
        state.vr = state.vG ^ state.vr;
        state.tX = state.tJ & ~state.tX;
        state.tX = state.vz ^ state.tX;
        state.tT = state.tX ^ state.tT;
        state.tW = state.tJ & ~state.tW;
        state.tW = state.tP ^ state.tW;
        state.tC = state.tW ^ state.tC;
        state.vz = state.tJ & state.vz;
        state.vz = state.vI ^ state.vz;
        state.ud = state.vz ^ state.ud;
        state.vp = state.vp & ~state.tJ;
        state.vp = state.tO ^ state.vp;
        state.vp = state.uj | state.vp;
        state.tF = state.tJ & ~state.tF;
        state.tF = state.uc ^ state.tF;
        state.vp = state.tF ^ state.vp;
        state.vD = state.uT & ~state.vD;
        state.vD = state.vh ^ state.vD;
        // tz, ul and tv accumulate here; tz is then a mask in the sF stage.
        state.tz = state.vD ^ state.tz;
        state.uf = state.vf ^ state.uf;
        state.ul = state.uf ^ state.ul;
        state.uF = state.ul ^ state.uF;
        state.vo = state.uF ^ state.vo;
        state.tv = state.vo ^ state.tv;
        state.tV = state.uF ^ state.tV;
        // XOR with th inverts tV wherever th is 1; tV is then combined with sR and tD in the next
        // stage.
        state.tV = state.tV ^ state.th;
        state.uF = state.sR & state.tV;
        state.uF = state.tV ^ state.uF;
        state.vo = state.sR & state.tV;
        state.ul = state.sR & ~state.tV;
        // sZ = (sZ | th) ^ th reduces to sZ & ~th, clearing the bits where th is 1 before the uZ
        // chain and sL read it.
        state.sZ = state.sZ | state.th;
        state.sZ = state.th ^ state.sZ;
        state.uZ = state.sZ ^ state.uZ;
        state.uZ = state.uZ & ~state.sB;
        state.uZ = state.vC ^ state.uZ;
        state.uZ = state.uZ & ~state.sJ;
        state.uZ = state.vc ^ state.uZ;
        // to accumulates uZ and drives the next stage with uT and tg as masks; each field here is
        // combined with to in place.
        state.to = state.uZ ^ state.to;
        // sP = uT & ~(sP & ~to): a bit is 1 where uT is 1 unless sP is 1 and to is 0.
        state.sP = state.sP & ~state.to;
        state.sP = state.uT & ~state.sP;
        state.uZ = state.to & state.uS;
        state.uZ = state.tZ ^ state.uZ;
        state.sP = state.uZ ^ state.sP;
        state.vg = state.to & state.vg;
        state.vg = state.uG ^ state.vg;
        state.vg = state.uT & state.vg;
        state.uZ = state.to & ~state.sX;
        state.uZ = state.tK ^ state.uZ;
        state.uZ = state.uT & ~state.uZ;
        state.tK = state.to & ~state.tw;
        state.tK = state.uX ^ state.tK;
        state.uq = state.to & ~state.uq;
        state.uq = state.vl ^ state.uq;
        state.vk = state.to & ~state.vk;
        state.vk = state.vq ^ state.vk;
        state.vk = state.uT & ~state.vk;
        state.uS = state.uS | state.to;
        state.uS = state.tw ^ state.uS;
        state.uZ = state.uS ^ state.uZ;
        state.uZ = state.uZ & ~state.tg;
        state.uZ = state.sP ^ state.uZ;
        // tD accumulates uZ and, with sR and tV, drives the block that rebuilds ul, vl, vo, vc,
        // vC, th, vf, vD, vh, tF, uc, tO, vz and vI.
        state.tD = state.uZ ^ state.tD;
        state.uZ = state.sR & state.tD;
        state.sP = state.tD & ~state.tV;
        state.uS = state.sP ^ state.sR;
        state.sP = state.sR & state.sP;
        state.vq = state.tV & ~state.tD;
        state.ul = state.vq ^ state.ul;
        state.vl = state.sR & state.vq;
        state.vl = state.vq ^ state.vl;
        state.vo = state.tD ^ state.vo;
        // tZ = tD | tV, so vc = tZ & ~tV reduces to tD & ~tV.
        state.tZ = state.tD | state.tV;
        state.vc = state.tZ & ~state.tV;
        state.vC = state.sR & ~state.vc;
        // th = tZ ^ (sR & ~tZ) reduces to tZ | sR; th is replaced here after all earlier reads of
        // its incoming value.
        state.th = state.sR & ~state.tZ;
        state.th = state.tZ ^ state.th;
        state.uf = state.tD & state.tV;
        state.vf = state.sR & ~state.uf;
        state.vD = state.sR & state.uf;
        state.vD = state.uf ^ state.vD;
        state.vh = state.tV & ~state.uf;
        state.vf = state.vh ^ state.vf;
        state.tF = state.sR & ~state.vh;
        state.tF = state.vq ^ state.tF;
        state.uc = state.sR & ~state.vh;
        state.uc = state.tZ ^ state.uc;
        state.vh = state.sR & ~state.vh;
        state.vh = state.vx & ~state.vh;
        state.tO = state.sR & state.uf;
        state.tO = state.tZ ^ state.tO;
        state.vz = state.tD ^ state.tV;
        state.vI = state.sR & state.tD;
        state.vI = state.vq ^ state.vI;
        state.sX = state.sX | state.to;
        state.sX = state.vm ^ state.sX;
        state.vk = state.sX ^ state.vk;
        state.tQ = state.tQ & ~state.to;
        state.tQ = state.uT & ~state.tQ;
        state.tQ = state.uq ^ state.tQ;
        state.uh = state.to | state.uh;
        state.uh = state.uX ^ state.uh;
        state.vg = state.uh ^ state.vg;
        state.vg = state.vg & ~state.tg;
        state.vg = state.vk ^ state.vg;
        // sF accumulates vg and drives the next stage with tz, tr, sN and td as masks; its results
        // are folded into sA, sO, sU and sC.
        state.sF = state.vg ^ state.sF;
        state.vg = state.tH & ~state.sF;
        state.vg = state.uJ ^ state.vg;
        state.vg = state.vg & ~state.sN;
        state.vk = state.ta & ~state.sF;
        state.vk = state.sN | state.vk;
        state.tE = state.tE | state.sF;
        state.tE = state.tU ^ state.tE;
        state.tE = state.tz & state.tE;
        state.uv = state.uv & ~state.sF;
        state.uv = state.ub ^ state.uv;
        state.ub = state.sF & ~state.ta;
        state.ub = state.ta ^ state.ub;
        state.ub = state.sN | state.ub;
        state.uW = state.uW & ~state.sF;
        state.uW = state.tj ^ state.uW;
        state.uW = state.uW & state.tz;
        state.uL = state.uL | state.sF;
        state.uL = state.tj ^ state.uL;
        state.uL = state.tz & ~state.uL;
        state.uL = state.uv ^ state.uL;
        state.uL = state.tr & state.uL;
        state.uv = state.uN & ~state.sF;
        state.uv = state.uv & state.tz;
        state.vn = state.sF | state.vn;
        state.vn = state.vi ^ state.vn;
        state.vi = state.sF & ~state.td;
        state.vi = state.sN | state.vi;
        state.ux = state.sF & state.ux;
        state.ux = state.tj ^ state.ux;
        state.ux = state.tz & ~state.ux;
        state.tU = state.uN & ~state.sF;
        state.tU = state.tM ^ state.tU;
        state.tU = state.tz & ~state.tU;
        state.tU = state.vn ^ state.tU;
        state.vu = state.sF & state.vu;
        state.vu = state.vu & state.tz;
        state.vn = state.uy & ~state.sF;
        state.vn = state.vn & ~state.sN;
        state.uo = state.uo & ~state.sF;
        state.uv = state.uo ^ state.uv;
        state.uv = state.tr & ~state.uv;
        state.uv = state.tU ^ state.uv;
        // sA, sO, sU and sC accumulate the sF-stage results; sC is read again with sS in the sD
        // stage below.
        state.sA = state.uv ^ state.sA;
        state.tR = state.tR | state.sF;
        state.tR = state.vy ^ state.tR;
        state.tE = state.tR ^ state.tE;
        state.uL = state.tE ^ state.uL;
        state.sO = state.uL ^ state.sO;
        state.uV = state.sF & ~state.uV;
        state.uV = state.tj ^ state.uV;
        state.vu = state.uV ^ state.vu;
        state.vu = state.tr & state.vu;
        state.uN = state.sF | state.uN;
        state.uN = state.uI ^ state.uN;
        state.uN = state.tz & ~state.uN;
        state.uN = state.vb ^ state.uN;
        state.uN = state.tr & ~state.uN;
        state.uO = state.sF & state.uO;
        state.uO = state.uz ^ state.uO;
        state.ux = state.uO ^ state.ux;
        state.vu = state.ux ^ state.vu;
        state.sU = state.vu ^ state.sU;
        state.uz = state.uz ^ state.sF;
        state.uW = state.uz ^ state.uW;
        state.uN = state.uW ^ state.uN;
        state.sC = state.uN ^ state.sC;
        state.sQ = state.to & state.sQ;
        state.sQ = state.tw ^ state.sQ;
        state.sQ = state.uT & state.sQ;
        state.sQ = state.tK ^ state.sQ;
        state.vj = state.to & ~state.vj;
        state.vj = state.va ^ state.vj;
        state.vj = state.uT & state.vj;
        state.vB = state.to & ~state.vB;
        state.vB = state.vm ^ state.vB;
        state.vj = state.vB ^ state.vj;
        state.vj = state.vj | state.tg;
        state.vj = state.sQ ^ state.vj;
        // tt accumulates vj and selects between tJ-stage results, which are then folded into sG,
        // uT and sI.
        state.tt = state.vj ^ state.tt;
        state.tC = state.tt & state.tC;
        state.tC = state.tp ^ state.tC;
        state.tC = state.tC ^ state.tG;
        state.ud = state.tt & ~state.ud;
        state.ud = state.uC ^ state.ud;
        state.sG = state.ud ^ state.sG;
        state.tT = state.tt & state.tT;
        state.tT = state.uM ^ state.tT;
        // uT is updated only after all of its uses as a mask above, so those uses saw the incoming
        // uT.
        state.uT = state.tT ^ state.uT;
        state.vr = state.tt & ~state.vr;
        state.vr = state.vp ^ state.vr;
        state.sI = state.vr ^ state.sI;
        state.uP = state.to & state.uP;
        state.uP = state.uG ^ state.uP;
        state.uP = state.tg | state.uP;
        state.uP = state.tQ ^ state.uP;
        // sT accumulates uP; tQ = (ue & sT) ^ sT then reduces to sT & ~ue.
        state.sT = state.uP ^ state.sT;
        state.uP = state.ue & ~state.sT;
        state.tQ = state.ue & state.sT;
        state.tQ = state.sT ^ state.tQ;
        state.tQ = state.tb | state.tQ;
        // sL accumulates sZ before sZ is replaced, so sL gets the value with the th bits cleared.
        state.sL = state.sZ ^ state.sL;
        state.sZ = state.sL & ~state.sB;
        state.sZ = state.sL ^ state.sZ;
        state.sZ = state.sJ | state.sZ;
        state.sZ = state.uD ^ state.sZ;
        // tq accumulates sZ and drives the next stage with uR, sE, tG, ty and ti; its results are
        // folded into sD.
        state.tq = state.sZ ^ state.tq;
        state.sZ = state.tq & ~state.sE;
        state.uD = state.uR | state.tq;
        // sJ is replaced outright by uR ^ tq, not accumulated, so all earlier reads of sJ saw its
        // incoming value.
        state.sJ = state.uR ^ state.tq;
        state.sL = state.sE | state.sJ;
        state.sL = state.sJ ^ state.sL;
        state.sL = state.sL & ~state.tG;
        state.sL = state.ty & ~state.sL;
        state.uG = state.sE | state.sJ;
        state.vr = state.tq & ~state.uR;
        state.vp = state.vr & ~state.sE;
        state.vp = state.uD ^ state.vp;
        state.vp = state.tG & ~state.vp;
        state.vp = state.sZ ^ state.vp;
        state.vp = state.ty & ~state.vp;
        state.sZ = state.vr & ~state.sE;
        state.sZ = state.vr ^ state.sZ;
        state.sZ = state.sZ & state.tG;
        // tT = uR & ~tq, and uM is its per-bit inversion wherever sE is 1.
        state.tT = state.uR & ~state.tq;
        state.uM = state.tT ^ state.sE;
        state.ud = state.sE | state.tT;
        state.ud = state.uR ^ state.ud;
        state.vA = state.ud ^ state.vA;
        state.vA = state.ty & ~state.vA;
        state.ud = state.sE | state.tT;
        state.ud = state.vr ^ state.ud;
        state.vr = state.tq | state.tT;
        state.uC = state.vr & ~state.sE;
        state.uC = state.tq ^ state.uC;
        state.uC = state.tG & ~state.uC;
        state.uC = state.uM ^ state.uC;
        state.vp = state.uC ^ state.vp;
        state.uG = state.vr ^ state.uG;
        state.vr = state.tG | state.uG;
        state.vr = state.uM ^ state.vr;
        state.sL = state.vr ^ state.sL;
        state.vr = state.tT & ~state.sE;
        state.vr = state.tT ^ state.vr;
        state.ut = state.vr ^ state.ut;
        state.ut = state.ty & state.ut;
        state.ut = state.sZ ^ state.ut;
        state.ut = state.ti | state.ut;
        state.sZ = state.sE | state.tT;
        state.sZ = state.tG | state.sZ;
        state.sZ = state.sE ^ state.sZ;
        state.sZ = state.ty & state.sZ;
        state.vr = state.sE | state.tT;
        state.vr = state.uD ^ state.vr;
        state.vE = state.vr ^ state.vE;
        state.vA = state.vE ^ state.vA;
        state.vA = state.vA & ~state.ti;
        state.vA = state.sL ^ state.vA;
        // sD accumulates vA and drives the next, longest stage with sT, ue, uQ, tx, vx, tb, tj, tV
        // and tf; its results are folded into sS, tI, tg, vs, ve and ts.
        state.sD = state.vA ^ state.sD;
        state.vA = state.sD ^ state.sT;
        state.sL = state.ue & ~state.vA;
        state.sL = state.tb | state.sL;
        state.vE = state.ue & state.vA;
        state.uD = state.ue & ~state.vA;
        state.uM = state.ue & ~state.sD;
        state.uC = state.sD ^ state.uQ;
        state.uC = state.vx | state.uC;
        state.tp = state.tx ^ state.sD;
        state.vj = state.tp & ~state.vx;
        state.sQ = state.tp ^ state.uQ;
        state.vB = state.sD & ~state.sT;
        state.vB = state.ue & state.vB;
        // vm = tx & sD, so va = (uQ & vm) ^ vm reduces to vm & ~uQ before being ORed with vx.
        state.vm = state.tx & state.sD;
        state.va = state.uQ & state.vm;
        state.va = state.vm ^ state.va;
        state.va = state.vx | state.va;
        // tK = sD & ~vm reduces to sD & ~tx, since vm is tx & sD.
        state.tK = state.sD & ~state.vm;
        state.uN = state.uQ & ~state.tK;
        state.uN = state.tp ^ state.uN;
        state.uW = state.tK ^ state.uQ;
        state.uz = state.vx & ~state.uW;
        state.uW = state.uW ^ state.vx;
        state.vu = state.vm ^ state.uQ;
        state.ux = state.uQ & state.vm;
        state.ux = state.ux & ~state.vx;
        state.uO = state.uQ & ~state.vm;
        state.vb = state.uQ & ~state.sD;
        state.vb = state.tp ^ state.vb;
        state.vb = state.vb & state.vx;
        state.tp = state.sD & state.sT;
        state.uI = state.ue & ~state.tp;
        state.uI = state.tp ^ state.uI;
        state.uM = state.tp ^ state.uM;
        state.uM = state.uM & ~state.tb;
        state.uD = state.tp ^ state.uD;
        state.uD = state.tb | state.uD;
        state.vE = state.tp ^ state.vE;
        state.uV = state.tb & ~state.vE;
        state.uV = state.uI ^ state.uV;
        state.uV = state.uV & ~state.tj;
        state.vE = state.tb & state.vE;
        state.tp = state.tp & ~state.tb;
        state.uL = state.ue & state.sD;
        state.uL = state.vA ^ state.uL;
        state.uM = state.uL ^ state.uM;
        state.uV = state.uM ^ state.uV;
        state.uM = state.sD & ~state.tx;
        state.uL = state.uM & state.vx;
        state.uL = state.sQ ^ state.uL;
        state.sQ = state.uQ & state.uM;
        state.vj = state.uM ^ state.vj;
        state.vj = state.vj & state.tV;
        state.uO = state.uM ^ state.uO;
        state.uO = state.uO & state.vx;
        state.uM = state.uQ & state.sD;
        state.uM = state.tK ^ state.uM;
        state.vA = state.uQ & state.sD;
        state.vA = state.vm ^ state.vA;
        state.vb = state.vA ^ state.vb;
        state.vb = state.tV & ~state.vb;
        state.vA = state.sD | state.sT;
        state.vB = state.vA ^ state.vB;
        state.sL = state.vB ^ state.sL;
        state.vB = state.vA & ~state.sT;
        state.vB = state.ue & ~state.vB;
        state.tE = state.tb | state.vA;
        state.tE = state.uI ^ state.tE;
        state.tE = state.tE & ~state.tj;
        state.vA = state.ue & state.vA;
        state.vE = state.vA ^ state.vE;
        state.vE = state.vE | state.tj;
        state.tp = state.vA ^ state.tp;
        state.tp = state.tp & ~state.tj;
        state.tp = state.sL ^ state.tp;
        state.sL = state.tp & ~state.uQ;
        state.tp = state.uQ & ~state.tp;
        state.vA = state.tx | state.sD;
        state.uI = state.vA & ~state.sD;
        state.uu = state.uI ^ state.uu;
        state.uu = state.vx & ~state.uu;
        state.uu = state.uM ^ state.uu;
        state.uu = state.tV & ~state.uu;
        state.uM = state.uQ & ~state.uI;
        state.uM = state.vm ^ state.uM;
        state.uM = state.vx & ~state.uM;
        state.tR = state.vx & ~state.uI;
        state.vy = state.tV & ~state.uI;
        state.vy = state.uW ^ state.vy;
        state.sQ = state.vA ^ state.sQ;
        state.tR = state.sQ ^ state.tR;
        state.sQ = state.uQ & state.vA;
        state.sQ = state.uI ^ state.sQ;
        state.uM = state.sQ ^ state.uM;
        state.uu = state.uM ^ state.uu;
        state.uM = state.uQ & state.vA;
        state.uM = state.sD ^ state.uM;
        state.uO = state.uM ^ state.uO;
        state.vj = state.uO ^ state.vj;
        state.vj = state.tf & ~state.vj;
        state.vj = state.vy ^ state.vj;
        // sS is accumulated here a second time, after its earlier update from uf, and is then
        // combined with sC into vj, vy, uO, sQ, uI and uW.
        state.sS = state.vj ^ state.sS;
        // vj = sS & ~(sC & sS) reduces to sS & ~sC, and uO = (sC | sS) & ~sS reduces to sC & ~sS.
        state.vj = state.sC & state.sS;
        state.vj = state.sS & ~state.vj;
        state.vy = state.sC | state.sS;
        state.uO = state.vy & ~state.sS;
        state.sQ = state.sC ^ state.sS;
        state.uI = state.sS & ~state.sC;
        state.uW = state.sC & ~state.sS;
        state.uC = state.uM ^ state.uC;
        state.vb = state.uC ^ state.vb;
        state.vb = state.tf & ~state.vb;
        state.vb = state.uu ^ state.vb;
        // vb is inverted where sE is 1; uu and uC then split it by tC into the bits where tC is 0
        // and where it is 1.
        state.vb = state.vb ^ state.sE;
        state.uu = state.vb & ~state.tC;
        state.uC = state.vb & state.tC;
        state.vA = state.uQ & state.vA;
        state.vA = state.tx ^ state.vA;
        state.ux = state.vA ^ state.ux;
        state.ux = state.tV & ~state.ux;
        state.ux = state.uL ^ state.ux;
        state.uL = state.tx & ~state.sD;
        state.uL = state.uQ & state.uL;
        state.uL = state.sD ^ state.uL;
        state.uL = state.vx & state.uL;
        state.uL = state.uN ^ state.uL;
        state.uL = state.tV & state.uL;
        state.uL = state.tR ^ state.uL;
        state.tR = state.sT & ~state.sD;
        state.uP = state.tR ^ state.uP;
        state.uD = state.uP ^ state.uD;
        state.tE = state.uD ^ state.tE;
        state.uD = state.tE | state.uQ;
        state.uD = state.uV ^ state.uD;
        state.uD = state.uD ^ state.ty;
        state.uP = state.tC & ~state.uD;
        state.tE = state.uQ & state.tE;
        state.tE = state.uV ^ state.tE;
        // tI is updated only after all of its uses as a mask above, so those reads saw the
        // incoming value.
        state.tI = state.tE ^ state.tI;
        state.vB = state.tR ^ state.vB;
        state.tQ = state.vB ^ state.tQ;
        state.vE = state.tQ ^ state.vE;
        state.tp = state.vE ^ state.tp;
        // tg accumulates tp after its mask uses in the to stage; the new tg is then combined with
        // sI.
        state.tg = state.tp ^ state.tg;
        state.tp = state.sI & ~state.tg;
        state.tp = state.tp & state.sA;
        state.tQ = state.sI & state.tg;
        state.vB = state.sI & ~state.tg;
        state.tR = state.sI & ~state.tg;
        state.sL = state.vE ^ state.sL;
        // vs and ve accumulate here, after their uses as masks in the sW stage.
        state.vs = state.sL ^ state.vs;
        state.sL = state.uQ & ~state.sD;
        state.sL = state.vm ^ state.sL;
        state.sL = state.vx & ~state.sL;
        state.sL = state.vu ^ state.sL;
        state.sL = state.tV & ~state.sL;
        state.sL = state.va ^ state.sL;
        state.sL = state.tf & state.sL;
        state.sL = state.ux ^ state.sL;
        state.ve = state.sL ^ state.ve;
        state.sL = state.vs | state.ve;
        state.ux = state.uQ & ~state.sD;
        state.ux = state.tK ^ state.ux;
        state.uz = state.ux ^ state.uz;
        state.uz = state.tV & ~state.uz;
        state.uz = state.vA ^ state.uz;
        state.uz = state.tf & ~state.uz;
        state.uz = state.uL ^ state.uz;
        // ts accumulates uz; ts was read as an input at the start of the method, so later calls
        // see the updated value.
        state.ts = state.uz ^ state.ts;
        state.vr = state.ty & state.vr;
        state.tT = state.sE | state.tT;
        state.tT = state.sJ ^ state.tT;
        state.sJ = state.tG & state.tT;
        state.sJ = state.uG ^ state.sJ;
        state.vr = state.sJ ^ state.vr;
        state.vr = state.vr | state.ti;
        state.vr = state.vp ^ state.vr;
        // uK accumulates vr and drives the final stage with ur, uj, vd and sH as masks.
        state.uK = state.vr ^ state.uK;
        // vr = uK & ~ur, so sJ = uK & ~vr reduces to uK & ur; sJ is again reused as scratch.
        state.vr = state.uK & ~state.ur;
        state.vp = state.uj | state.vr;
        state.sJ = state.uK & ~state.vr;
        state.uG = state.uj | state.sJ;
        state.uz = state.uj | state.sJ;
        state.uz = state.vr ^ state.uz;
        state.uL = state.vd & ~state.uz;
        state.uw = state.vr ^ state.uw;
        state.vr = state.uw & state.vd;
        state.vA = state.uK & ~state.uj;
        state.vA = state.ur ^ state.vA;
        state.ux = state.ur ^ state.uK;
        state.ua = state.ux ^ state.ua;
        state.tK = state.ua & ~state.vd;
        state.tK = state.uU ^ state.tK;
        state.tK = state.tK & ~state.sH;
        state.ux = state.uj | state.ux;
        state.uL = state.ux ^ state.uL;
        state.uU = state.uK | state.ur;
        // va = ur & ~uK; later va = uK | va reduces to uK | ur.
        state.va = state.ur & ~state.uK;
        state.vu = state.va & state.vd;
        state.vu = state.ur ^ state.vu;
        state.vu = state.vu & ~state.sH;
        state.vm = state.va & ~state.uj;
        state.vm = state.vd & ~state.vm;
        state.vm = state.ua ^ state.vm;
        state.tu = state.vm ^ state.tu;
        state.uB = state.va ^ state.uB;
        state.uB = state.vd & ~state.uB;
        state.uB = state.tN ^ state.uB;
        state.uB = state.uB & ~state.sH;
        state.uG = state.va ^ state.uG;
        state.tN = state.uj | state.va;
        state.tN = state.uU ^ state.tN;
        state.tN = state.tN & state.vd;
        state.tN = state.uz ^ state.tN;
        state.tK = state.tN ^ state.tK;
        // tK is cleared where tJ is 1 and vF is kept only where tJ is 1, so after the method tK &
        // vF is always 0.
        state.tK = state.tK & ~state.tJ;
        state.tN = state.uj | state.va;
        state.tN = state.vd & ~state.tN;
        state.tN = state.uG ^ state.tN;
        state.va = state.uK | state.va;
        state.vF = state.va ^ state.vF;
        state.vF = state.vF & ~state.vd;
        state.vF = state.uw ^ state.vF;
        state.vF = state.vF & ~state.sH;
        state.vF = state.tN ^ state.vF;
        state.vF = state.tJ & state.vF;
    }
}
