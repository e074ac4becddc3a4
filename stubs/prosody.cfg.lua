-- Prosody 0.12 config for the app's XMPP server (virtual host "im.local", the app's IM_HOST).
-- A template: stubs/servers.sh replaces @RUN@ with its run folder, @STUBS@ with stubs/ and @PORT@ with the
-- HTTP port, and writes the final config there.
run_as_root = true
daemonize = false
pidfile = "@RUN@/prosody.pid"
data_path = "@RUN@/prosody-data"
certificates = "@RUN@"
log = { { levels = { min = "info" }, to = "file", filename = "@RUN@/prosody.log" } }

interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
s2s_ports = { }
admin_interfaces = { }

modules_enabled = {
	"roster"; "saslauth"; "disco"; "private"; "vcard";
	"ping"; "carbons"; "offline"; "register"; "time"; "version"; "uptime"; "blocklist";
}
modules_disabled = { "s2s"; "tls" }
plugin_paths = { "@STUBS@/prosody-modules" }

storage = "internal"
authentication = "internal_hashed"
allow_registration = true
min_seconds_between_registrations = 0
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
offline_message_limit = 500

VirtualHost "im.local"

Component "conference.im.local" "muc"
	modules_enabled = { "muc_mam"; "muc_backend_members" }
	muc_backend_url = "http://127.0.0.1:@PORT@/"
	restrict_room_creation = false
	muc_room_default_persistent = true
	-- a room made by a plain join (the seed's game rooms exist only on the HTTP side) opens at once
	muc_room_locking = false
