#!/usr/bin/env python3
"""Stand-in for the app's PHP backend (the real one can't be had here).

A small HTTP server on Python's standard library. It loads its sample data from data.json beside
it, keeps every change in memory for as long as it runs, and answers under /api/ each script the
app calls, computing every answer from that data and the request.

    python3 stubs/backend.py --port 18765 [--watch-pid PID]

With --watch-pid it stops by itself once that process (the Maven build that started it) is gone.
"""
import argparse
import json
import os
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
LOCK = threading.Lock()
DATA = {}
LOGS = []  # checkpoint records filed through save_checkpoint_log.php


def one(items, **match):
    return next((x for x in items if all(str(x.get(k)) == str(v) for k, v in match.items())), None)


def event_of(event_id):
    return one(DATA["events"], id=event_id)


def rider_json(r):
    return {k: r[k] for k in ("reg_id", "start_number", "full_name", "kode_rider", "bike_brand", "domisili", "kelas", "nfc_uid")}


def riders_of(event_id, class_name=""):
    return [r for r in DATA["riders"]
            if r["event_id"] == event_id and (not class_name or r["kelas"] == class_name)]


def login(q, body):
    user = (body.get("username") or body.get("email") or "").strip().lower()
    password = body.get("password", "")
    for role, people in (("admin", DATA["admins"]), ("panitia", DATA["panitia"])):
        p = next((x for x in people if user in (x["username"].lower(), x["email"].lower())), None)
        if p is None:
            continue
        if p["password"] != password:
            return {"success": False, "message": "Password salah"}
        data = {"id": p["id"], "name": p["name"], "email": p["email"], "server_time_ms": int(time.time() * 1000)}
        if role == "panitia":
            ev = event_of(p["event_id"])
            cp = one(DATA["checkpoints"], id=p["checkpoint_id"])
            cls = one(ev["classes"], id=p["class_id"])
            p["active_devices"] += 1
            data.update(event_id=ev["id"], event_name=ev["name"], event_date=ev["event_date"],
                        checkpoint_id=cp["id"], checkpoint_name=cp["name"], class_id=cls["id"],
                        class_name=cls["name"], is_rest_zone=cp["is_rest_zone"],
                        timing_method=ev["timing_method"], timezone=ev["timezone"])
        return {"success": True, "message": "Login berhasil", "role": role, "data": data}
    return {"success": False, "message": "Akun tidak ditemukan"}


def admin_events(q, body):
    admin = one(DATA["admins"], id=q.get("admin_id", ""))
    if admin is None:
        return {"success": False, "message": "Admin tidak ditemukan"}
    events = [event_of(i) for i in admin["event_ids"]]
    return {"success": True,
            "events": [{"id": e["id"], "name": e["name"], "timing_method": e["timing_method"]} for e in events],
            "classes": {e["id"]: e["classes"] for e in events}}


def search_rider(q, body):
    query = q.get("query", "").strip().lower()
    event_id, class_name = q.get("event_id", ""), q.get("class_name", "")
    pool = riders_of(event_id) if event_id else DATA["riders"]
    rider = next((r for r in pool if query and (
        query in (r["reg_id"].lower(), r["start_number"], r["nfc_uid"].lower(), r["kode_rider"].lower())
        or query in r["full_name"].lower())), None)
    if rider is None:
        return {"success": False, "message": "Rider tidak ditemukan"}
    if class_name and rider["kelas"] != class_name:
        return {"success": True, "is_valid": False, "rider": rider_json(rider),
                "message": f"Peserta {rider['full_name']} terdaftar di kelas {rider['kelas']}, bukan {class_name}."}
    return {"success": True, "is_valid": True, "rider": rider_json(rider)}


def update_nfc_uid(q, body):
    reg_id, uid = body.get("reg_id", ""), body.get("nfc_uid", "")
    if body.get("action") == "clear":
        hit = [r for r in DATA["riders"] if (reg_id and r["reg_id"] == reg_id) or (uid and r["nfc_uid"] == uid)]
        for r in hit:
            r["nfc_uid"] = ""
        return {"success": True, "cleared": len(hit)}
    rider = one(DATA["riders"], reg_id=reg_id)
    if rider is None or not uid:
        return {"success": False, "message": "Rider atau UID tidak valid"}
    for r in DATA["riders"]:  # a card belongs to one rider
        if r["nfc_uid"] == uid:
            r["nfc_uid"] = ""
    rider["nfc_uid"] = uid
    return {"success": True, "message": "UID tersimpan"}


def rider_list(q, body):
    query = q.get("query", "").strip().lower()
    riders = [rider_json(r) for r in riders_of(q.get("event_id", ""), q.get("class_name", "")) if r["nfc_uid"]
              and (not query or any(query in r[k].lower() for k in ("reg_id", "start_number", "full_name", "kode_rider")))]
    return {"success": True, "total": len(riders), "riders": riders}


def laporan_stats(q, body):
    riders = riders_of(q.get("event_id", ""), q.get("class_name", ""))
    no_uid = [rider_json(r) for r in riders if not r["nfc_uid"]]
    state = "no_riders" if not riders else "all_has_uid" if not no_uid else "has_no_uid"
    return {"success": True, "total_riders": len(riders), "no_uid_count": len(no_uid), "riders_no_uid": no_uid, "state": state}


def admin_profile(q, body):
    admin = one(DATA["admins"], id=q.get("admin_id", ""))
    if admin is None:
        return {"success": False, "message": "Admin tidak ditemukan"}
    return {"success": True, "admin": {k: admin[k] for k in ("name", "email", "phone", "address")}}


def panitia_of(q):
    return one(DATA["panitia"], id=q.get("marshal_id", ""))


def panitia_account_info(q, body):
    p = panitia_of(q)
    if p is None:
        return {"success": False, "message": "Panitia tidak ditemukan"}
    ev = event_of(p["event_id"])
    return {"success": True, "data": {
        "name": p["name"], "username": p["username"], "event_name": ev["name"],
        "checkpoint_name": one(DATA["checkpoints"], id=p["checkpoint_id"])["name"],
        "class_name": one(ev["classes"], id=p["class_id"])["name"],
        "active_devices": p["active_devices"], "device_limit": p["device_limit"]}}


def logout_panitia(q, body):
    p = panitia_of(q)
    if p is None:
        return {"success": False, "message": "Panitia tidak ditemukan"}
    p["active_devices"] = max(0, p["active_devices"] - 1)
    return {"success": True, "active_devices": p["active_devices"]}


def panitia_sync(q, body):
    ev = event_of(q.get("event_id", ""))
    if panitia_of(q) is None or ev is None:
        return {"success": False, "message": "Penugasan tidak ditemukan"}
    cls = one(ev["classes"], id=q.get("class_id", ""))
    riders = [rider_json(r) for r in riders_of(ev["id"], cls["name"] if cls else "")]
    return {"success": True, "riders": riders, "server_time_ms": int(time.time() * 1000),
            "timezone": ev["timezone"], "event_date": ev["event_date"]}


def save_checkpoint_log(q, body):
    if one(DATA["riders"], reg_id=body.get("reg_id", "")) is None:
        return {"success": False, "message": "Rider tidak ditemukan"}
    key = ("event_id", "checkpoint_id", "reg_id", "tap_type")
    if any(all(str(log.get(k)) == str(body.get(k)) for k in key) for log in LOGS):
        return {"success": False, "is_duplicate": True, "message": "Data sudah tercatat"}
    LOGS.append(dict(body, status="SENT"))
    return {"success": True, "message": "Data tersimpan"}


ROUTES = {f.__name__ + ".php": f for f in (
    login, admin_events, search_rider, update_nfc_uid, rider_list, laporan_stats, admin_profile,
    panitia_account_info, logout_panitia, panitia_sync, save_checkpoint_log)}


class Handler(BaseHTTPRequestHandler):
    def handle_any(self):
        url = urlparse(self.path)
        route = ROUTES.get(url.path.removeprefix("/api/"))
        if route is None:
            return self.reply(404, {"success": False, "message": "Not found"})
        q = {k: v[0] for k, v in parse_qs(url.query).items()}
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length) if length else b""
        try:
            body = json.loads(raw) if raw else {}
        except ValueError:
            return self.reply(400, {"success": False, "message": "Body bukan JSON"})
        with LOCK:
            self.reply(200, route(q, body))

    do_GET = do_POST = handle_any

    def reply(self, code, obj):
        data = json.dumps(obj).encode()
        self.send_response(code)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


def watch(pid):
    while True:
        time.sleep(1)
        try:
            os.kill(pid, 0)
        except OSError:
            os._exit(0)


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--port", type=int, default=18765)
    ap.add_argument("--watch-pid", type=int)
    args = ap.parse_args()
    with open(os.path.join(HERE, "data.json"), encoding="utf-8") as f:
        DATA.update(json.load(f))
    if args.watch_pid:
        threading.Thread(target=watch, args=(args.watch_pid,), daemon=True).start()
    ThreadingHTTPServer(("127.0.0.1", args.port), Handler).serve_forever()


if __name__ == "__main__":
    main()
